// jq4 is a static-merge holder: app members c (option group) and d (value row) of the settings
// screen beside library members T (listOf), P (launch) and m (Task.await).
package unnamed

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object jq4 {
    /** listOf */
    @JvmStatic fun T(items: Array<out Any?>): List<Any?> = items.toList()

    /** CoroutineScope.launch(context) with a compiled suspend block: a Function2 of scope and frame. */
    @JvmStatic fun P(scope: CoroutineScope, context: CoroutineContext?, block: Function2<Any?, Any?, Any?>, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { suspendCoroutineUninterceptedOrReturn<Any?> { frame -> block.invoke(this, frame) } }

    /** Task.await (kotlinx-coroutines-play-services) */
    @JvmStatic suspend fun m(task: Task<*>): Any? = if (task.isComplete) task.result else suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener {
            val error = it.exception
            if (error == null) continuation.resume(it.result) else continuation.resumeWithException(error)
        }
    }

    /** A setting's title and its options as radio choices; a choice hands its index to onSelect. */
    @JvmStatic fun c(title: String, options: List<*>, selected: Int, modifier: kj2?, onSelect: bc1, composer: UiComposer, changed: Int) {
        composer.inNode(UiNode(composer.context), modifier) {
            composer.addView(TextView(composer.context).apply { text = title }, null)
            options.forEachIndexed { index, option ->
                val choice = RadioButton(composer.context).apply {
                    text = option.toString()
                    isChecked = index == selected
                    setOnClickListener { onSelect.invoke(index) }
                }
                composer.addView(choice, null)
            }
        }
    }

    /** A setting's title with its value under it; a tap runs onClick. */
    @JvmStatic fun d(title: String, value: String?, onClick: zb1, composer: UiComposer, changed: Int) {
        composer.inNode(UiNode(composer.context), do5.l(hj2.a, true, null, onClick, 0)) {
            composer.addView(TextView(composer.context).apply { text = title }, null)
            composer.addView(TextView(composer.context).apply { text = value }, null)
        }
    }
}
