// jq4 is a static-merge holder: app members c (option group) and d (value row) of the settings
// screen beside library members T (listOf), P (launch) and m (Task.await).
package unnamed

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
            // An already complete task is read at once with no listener; otherwise the listener
            // resumes the caller with the task's exception when there is one, else with its
            // result.
            val error = it.exception
            if (error == null) continuation.resume(it.result) else continuation.resumeWithException(error)
        }
    }

    /** A setting's title and its options as radio choices; a choice hands its index to onSelect. */
    @JvmStatic fun c(title: String, options: List<*>, selected: Int, modifier: Modifier?, onSelect: (Any?) -> Any?, composer: UiComposer, changed: Int) {
        // A column with the title first, then one row per option.
        val columnPolicy = y80.a(fp4.c, gy0.n, composer, 0)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        rh5.t(gh1.i, composer, columnPolicy)
        rh5.t(gh1.g, composer, re6.s(composer, modifier ?: hj2.a))
        screenText(composer, title)
        options.forEachIndexed { index, option ->
            val rowPolicy = se3.a(fp4.a, gy0.k, composer, 0)
            composer.Y()
            if (composer.S) composer.k(ty1.S) else composer.i0()
            rh5.t(gh1.i, composer, rowPolicy)
            // The whole row takes the click and hands the option's position to onSelect, so the
            // options' order has to match the indexes the caller stores.
            rh5.t(gh1.g, composer, re6.s(composer, do5.l(hj2.a, true, null, { onSelect.invoke(index); Unit }, 0)))
            // The radio is marked only when its index equals selected; a selected of -1 or past
            // the end marks none.
            ComposeUi.radioButton(index == selected, null, null, true, null, null, composer, 0, 0)
            // The label comes from toString, so options can be any type whose toString is its
            // text.
            screenText(composer, option.toString())
            composer.p(true)
        }
        composer.p(true)
    }

    /** A setting's title with its value under it; a tap runs onClick. */
    @JvmStatic fun d(title: String, value: String?, onClick: () -> Any?, composer: UiComposer, changed: Int) {
        val columnPolicy = y80.a(fp4.c, gy0.n, composer, 0)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        rh5.t(gh1.i, composer, columnPolicy)
        // The click sits on the whole column, so title and value share one tap target.
        rh5.t(gh1.g, composer, re6.s(composer, do5.l(hj2.a, true, null, onClick, 0)))
        screenText(composer, title)
        // A null value draws an empty text line under the title.
        screenText(composer, value.orEmpty())
        composer.p(true)
    }
}
