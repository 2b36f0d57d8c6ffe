// Short-named and readable Kotlin coroutine helpers that CameraViewModel and
// TimedActionContinuation call (kotlin-stdlib and kotlinx-coroutines do the work): the IO
// dispatcher, delay, isActive, a mutex, the suspend-lambda frame base, and the library types of
// TimedActionContinuation's other kinds (press interactions, flow emits, step chains).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Dispatchers (c = IO). */
object ko0 {
    @JvmField val c: CoroutineContext = Dispatchers.IO
}

/** MutableSharedFlow() */
object MutableSharedFlowFactory {
    @JvmStatic fun c(replay: Any?, defaults: Int) = MutableSharedFlow<Any?>()
}

/** The frame type of a coroutine. */
typealias CoroutineContinuation = Continuation<Any?>

/** A coroutine's scope (the receiver of a LaunchedEffect block). */
typealias TaskScope = CoroutineScope

/** Job */
typealias hv3 = Job

/** COROUTINE_SUSPENDED */
object CoroutineSignals {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** A failed result handed to invokeSuspend. */
class ResultFailure(@JvmField val exception: Throwable)

/** Result.throwOnFailure */
object CoroutineSupport {
    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }
}

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** Calls a suspend block with a frame: its value, or COROUTINE_SUSPENDED. */
fun suspendBridge(continuation: CoroutineContinuation, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/** delay(ms) with the caller's frame. */
object Delays {
    @JvmStatic fun delay(millis: Long, continuation: CoroutineContinuation): Any? = suspendBridge(continuation) { delay(millis) }
}

/** CoroutineScope.isActive */
object Coroutines {
    @JvmStatic fun isActive(scope: CoroutineScope?): Boolean = scope?.isActive ?: true
}

/**
 * Kotlin's SuspendLambda: a coroutine frame that invokeSuspend runs again on each resume; when it
 * returns a value (not COROUTINE_SUSPENDED) the completion gets it.
 */
abstract class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: CoroutineContinuation?) : CoroutineContinuation {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

/** A Job as a frame calls it: join(frame). */
interface Task {
    fun join(continuation: CoroutineContinuation): Any?
}

interface TaskHandle : Task

/** kotlinx Mutex as a frame calls it: lock(frame), unlock(owner). */
class AsyncMutex {
    private val mutex = Mutex()
    fun lock(continuation: CoroutineContinuation): Any? = suspendBridge(continuation) { mutex.lock(null) }
    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** A callback run after a mutex section. */
fun interface Signal {
    fun signal()
}

/** FlowCollector / MutableInteractionSource.emit(value, frame). */
interface EventSink {
    fun emit(value: Any?, continuation: CoroutineContinuation): Any?
}

/** PressInteraction.Press / Release / Cancel (the press position packed in a long). */
class PressStart(@JvmField val position: Long)
class PressRelease(@JvmField val press: PressStart)
class PressCancel(@JvmField val press: PressStart)

/** A MutableState that holds a press. */
interface StateHolder {
    fun getValue(): Any?
    fun setValue(value: Any?)
}

/** A chain of suspend steps: the owner's pending step runs before the next input. */
class PendingStep(@JvmField val target: Any?)
interface ChainOwner {
    val pendingStep: PendingStep?
}
interface StepInput
interface StepRunner {
    fun run(input: StepInput, continuation: CoroutineContinuation): Any?
}

/** Runs a pending step's target: a suspend function of no arguments. */
class StepBlock(private val target: Any?, private val continuation: CoroutineContinuation, kind: Byte) {
    @Suppress("UNCHECKED_CAST")
    fun invokeSuspend(result: Any?): Any? = suspendBridge(continuation) { (target as suspend () -> Any?)() }
}
