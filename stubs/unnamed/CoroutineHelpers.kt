// Short-named and readable Kotlin coroutine helpers that CameraViewModel, TimedActionContinuation
// and WeatherViewModel call (kotlin-stdlib and kotlinx-coroutines do the work): delay, a mutex, the
// suspend-lambda frame base, the library types of TimedActionContinuation's other kinds (press
// interactions, flow emits, step chains), derived values, durations and time marks.
package unnamed

import kotlinx.coroutines.delay
import android.os.SystemClock
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** MutableState.value for Kotlin callers. */
var <T> SnapshotState<T>.value: T
    get() = getValue()
    set(value) = setValue(value)

/** A failed result handed to invokeSuspend. */
class ResultFailure(@JvmField val exception: Throwable)

/** Calls a suspend block with a frame: its value, or COROUTINE_SUSPENDED. */
fun suspendBridge(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/** delay(ms) with the caller's frame. */
object Delays {
    @JvmStatic fun delay(millis: Long, continuation: Continuation<Any?>): Any? = suspendBridge(continuation) { delay(millis) }
}

/**
 * Kotlin's SuspendLambda: a coroutine frame that invokeSuspend runs again on each resume; when it
 * returns a value (not COROUTINE_SUSPENDED) the completion gets it.
 */
abstract class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure reaches invokeSuspend as ResultFailure, not as kotlin.Result's own failure
            // value, so frames test it with CoroutineSupport.throwOnFailure.
            val value = invokeSuspend(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The completion is resumed by a nested call. Kotlin's BaseContinuationImpl instead loops
        // over a chain of finished frames without deepening the stack, and releases the
        // intercepted continuation first.
        completion!!.resumeWith(outcome)
    }
}

/** A Job as a frame calls it: join(frame). */
interface Task {
    fun join(continuation: Continuation<Any?>): Any?
}

interface TaskHandle : Task

/** kotlinx Mutex as a frame calls it: lock(frame), unlock(owner). */
class AsyncMutex {
    private val mutex = Mutex()
    fun lock(continuation: Continuation<Any?>): Any? = suspendBridge(continuation) { mutex.lock(null) }
    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** A callback run after a mutex section. */
fun interface Signal {
    fun signal()
}

/** FlowCollector / MutableInteractionSource.emit(value, frame). */
interface EventSink {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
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
    fun run(input: StepInput, continuation: Continuation<Any?>): Any?
}

/** Runs a pending step's target: a suspend function of no arguments. */
class StepBlock(private val target: Any?, private val continuation: Continuation<Any?>, kind: Byte) {
    @Suppress("UNCHECKED_CAST")
    fun invokeSuspend(result: Any?): Any? = suspendBridge(continuation) { (target as suspend () -> Any?)() }
}

// WeatherViewModel's helpers

/** DurationUnit */
enum class TimeUnitKind(@JvmField val millis: Long) { MILLISECONDS(1L), SECONDS(1000L), MINUTES(60_000L), HOURS(3_600_000L) }

/** Durations, held as whole milliseconds. */
object Durations {
    @JvmStatic fun fromInt(value: Int, unit: TimeUnitKind): Long = value * unit.millis
    @JvmStatic fun fromLong(value: Long, unit: TimeUnitKind): Long = value * unit.millis
}

object DurationValue {
    @JvmStatic fun negate(duration: Long): Long = -duration
}

/** Monotonic time marks, as elapsed-realtime milliseconds. */
object MonotonicClock {
    @JvmStatic fun now(): Long = SystemClock.elapsedRealtime()
}

object TimeMarks {
    @JvmStatic fun plus(mark: Long, duration: Long): Long = mark + duration
}

/** derivedStateOf: the value computed from the states it reads, each time it is read. */
class LazyValue(private val calculation: () -> Any?) : uv3<Any?> {
    /**
     * Runs calculation on every read. Compose's derivedStateOf caches the value, recomputes it
     * only after a state it read has changed, and records itself as read by its reader.
     */
    override fun getValue(): Any? = calculation.invoke()

    /** The value as a Double (DoubleState.getDoubleValue). */
    fun h(): Double = (getValue() as Number).toDouble()
}

object Lazies {
    @JvmStatic fun lazyOf(calculation: () -> Any?): LazyValue = LazyValue(calculation)
}
