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
            val error = it.exception
            if (error == null) continuation.resume(it.result) else continuation.resumeWithException(error)
        }
    }
}
