/*
 * Packs six unrelated two-argument suspending blocks into one class, chosen by kind 0 to 5, and
 * each constructor fixes kind and fills delayMillis, source, payload and pending with that kind's
 * inputs. create rebuilds a same-kind instance for a new completion, invoke runs a fresh copy, and
 * invokeSuspend dispatches on kind to that kind's own step sequence. Because source and pending
 * also keep values across suspensions, their meaning depends on both the kind and the step. Kinds
 * 1, 4 and 5 wait delayMillis first, while kinds 0 and 3 use it to build a PressStart.
 */
package unnamed

import dramerex.bv
import dramerex.v53
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// kind selects which of the merged coroutine blocks this instance runs
class TimedActionContinuation : SuspendBlock, (Any?, Any?) -> Any? {
    /**
     * Resume point within the current kind's steps. 0 means not yet started, and a value the kind
     * does not handle throws.
     */
    var selfState: Byte = 0
    val kind: Byte
    val delayMillis: Long
    /**
     * For kinds 0 and 3 this is an EventSink, for kind 1 the search query, for kind 2 the
     * StepInput, and for kinds 4 and 5 the object whose mutex is taken.
     */
    val payload: Any?
    var source: Any? = null
    var pending: Any? = null

    constructor(
        delayMillis: Long,
        model: CameraViewModel,
        query: String,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.kind = 1
        this.delayMillis = delayMillis
        this.source = model
        this.payload = query
    }

    /**
     * Used for kinds 4 and 5, where the payload is the only input; source and pending start out
     * null.
     */
    constructor(
        kind: Byte,
        delayMillis: Long,
        completion: Continuation<Any?>?,
        payload: Any?,
    ) : super(2, completion) {
        this.kind = kind
        this.delayMillis = delayMillis
        this.payload = payload
    }

    /**
     * Shared by kinds 0 and 3, told apart only by the kind argument. For kind 0 source is the
     * TaskHandle to wait for; for kind 3 it is the StateHolder of the current press.
     */
    constructor(
        source: Any?,
        delayMillis: Long,
        sink: EventSink?,
        completion: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.source = source
        this.delayMillis = delayMillis
        this.payload = sink
    }

    /**
     * Kind 2 puts the owner in pending and the runner in source, so create must read them back
     * from those slots.
     */
    constructor(
        owner: ChainOwner,
        delayMillis: Long,
        runner: StepRunner,
        input: StepInput,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.kind = 2
        this.pending = owner
        this.delayMillis = delayMillis
        this.source = runner
        this.payload = input
    }

    /**
     * Only kind 1 keeps value, the block's first argument, storing it in pending as the scope that
     * is checked after the wait. Every other kind ignores it.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val kind = this.kind
        val payload = this.payload
        return when (kind.toInt()) {
            0 -> TimedActionContinuation(
                this.source as TaskHandle?,
                this.delayMillis,
                payload as EventSink?,
                completion,
                0.toByte()
            )
            1 -> {
                val continuation = TimedActionContinuation(
                    this.delayMillis,
                    this.source as CameraViewModel,
                    payload as String,
                    completion
                )
                continuation.pending = value
                continuation
            }
            2 -> TimedActionContinuation(
                this.pending as ChainOwner,
                this.delayMillis,
                this.source as StepRunner,
                payload as StepInput,
                completion
            )
            3 -> TimedActionContinuation(
                this.source as StateHolder?,
                this.delayMillis,
                payload as EventSink?,
                completion,
                3.toByte()
            )
            4 -> TimedActionContinuation(4.toByte(), this.delayMillis, completion, payload as v53)
            else -> TimedActionContinuation(5.toByte(), this.delayMillis, completion, payload as bv)
        }
    }

    /**
     * Kinds 0 to 3 go through create. Kinds 4 and 5 build the same instance directly, because
     * create ignores the first argument for them. Each call starts a new instance at selfState 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val payload = this.payload
        val unit = Unit
        return when (kind.toInt()) {
            0, 1, 2, 3 ->
                (create(p1, p2 as Continuation<Any?>?) as TimedActionContinuation).invokeSuspend(unit)
            4 -> TimedActionContinuation(
                4.toByte(),
                this.delayMillis,
                p2 as Continuation<Any?>?,
                payload as v53
            ).invokeSuspend(unit)
            else -> TimedActionContinuation(
                5.toByte(),
                this.delayMillis,
                p2 as Continuation<Any?>?,
                payload as bv
            ).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val delayMillis = this.delayMillis
        val done: Any? = Unit
        val payload = this.payload
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Steps: state 0 waits for the task to end, state 1 builds the press, state 2 has
            // emitted the press and holds the release in pending, and state 3 has emitted the
            // release.
            0 -> {
                val sink = payload as EventSink
                val state = selfState.toInt()
                lateinit var release: PressRelease
                run emitPress@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    CoroutineSupport.throwOnFailure(result)
                                    return done
                                }
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Resumed after the press was emitted; the release saved in pending is
                            // restored so that it can be emitted next.
                            release = this.pending as PressRelease
                            CoroutineSupport.throwOnFailure(result)
                            return@emitPress
                        }
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        val job: Task = this.source as TaskHandle
                        selfState = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    val press = PressStart(delayMillis)
                    // The release wraps the same press object, pairing the two events. It is saved
                    // before the press is emitted so that a suspended emit can resume with it.
                    release = PressRelease(press)
                    this.pending = release
                    selfState = 2
                    if (sink.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                // Cleared before the last emit, because nothing from this run is needed after it.
                this.pending = null
                selfState = 3
                if (sink.emit(release, this) !== suspended) {
                    return done
                }
                return suspended
            }
            1 -> {
                // The scope stored by create. It is read before the state check, and a null scope
                // does not stop the search.
                val scope = this.pending as CoroutineScope?
                val state = selfState.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            return done
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    this.pending = scope
                    selfState = 1
                    if (Delays.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                // Only a scope seen as inactive after the wait ends the run. For example, with a
                // null scope the comparison is null == false, which is false, so the search still
                // runs.
                if (scope?.isActive == false) {
                    return done
                }
                val model = this.source as CameraViewModel
                val query = payload as String
                this.pending = null
                selfState = 2
                if (model.search(query, this) !== suspended) {
                    return done
                }
                return suspended
            }
            // State 1 is entered only when the owner has a pending step, which must finish before
            // runner.run. With no pending step, state 0 goes straight to the run.
            2 -> {
                val state = selfState.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CoroutineSupport.throwOnFailure(result)
                            return done
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val step = (this.pending as ChainOwner).pendingStep
                    if (step != null) {
                        selfState = 1
                        if (StepBlock(step.target, this, 0.toByte()).invokeSuspend(done) === suspended) {
                            return suspended
                        }
                    }
                }
                val runner = this.source as StepRunner
                val input = payload as StepInput
                selfState = 2
                if (runner.run(input, this) !== suspended) {
                    return done
                }
                return suspended
            }
            // Replaces the current press. A PressStart already in the holder is answered with a
            // PressCancel and cleared, then a new PressStart is emitted and stored. With a null
            // sink no event is emitted, but the holder is still cleared and then set.
            3 -> {
                val sink = payload as EventSink?
                val holder = this.source as StateHolder
                val state = selfState.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            val press = this.pending as PressStart
                            CoroutineSupport.throwOnFailure(result)
                            holder.setValue(press)
                            return done
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after the cancel was emitted; the holder saved in pending is cleared
                    // now, which is the step the suspended emit postponed.
                    val heldState = this.pending as StateHolder
                    CoroutineSupport.throwOnFailure(result)
                    heldState.setValue(null)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val value = holder.getValue() as PressStart?
                    if (value != null) {
                        val cancel = PressCancel(value)
                        if (sink != null) {
                            this.pending = holder
                            selfState = 1
                            if (sink.emit(cancel, this) === suspended) {
                                return suspended
                            }
                        }
                        val heldState = holder
                        heldState.setValue(null)
                    }
                }
                // A new press is built on every run. It is saved in pending so that, if its emit
                // suspends, state 2 can store it in the holder on resume.
                val press = PressStart(delayMillis)
                if (sink != null) {
                    this.pending = press
                    selfState = 2
                    if (sink.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                holder.setValue(press)
                return done
            }
            // Waits delayMillis, then takes the mutex read from the payload. The owner and lock
            // are saved in source and pending so that a resume in state 2 can restore them.
            4 -> {
                val state = selfState.toInt()
                lateinit var owner: v53
                lateinit var lock: AsyncMutex
                run locked@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                owner = this.source as v53
                                lock = this.pending as AsyncMutex
                                CoroutineSupport.throwOnFailure(result)
                                return@locked
                            }
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        selfState = 1
                        if (Delays.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    owner = payload as v53
                    lock = owner.e
                    this.pending = lock
                    this.source = owner
                    selfState = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The value is read while the lock is held, and finally releases the lock before
                // signal is called, so the callback does not run under this mutex.
                val callback: Signal = try {
                    owner.h
                } finally {
                    lock.unlock(null)
                }
                callback.signal()
                return done
            }
            else -> {
                // Uses the same wait-then-lock steps and saved fields as kind 4, but here both
                // updates to the owner happen under the lock, which finally releases even if the
                // call on the owner throws.
                val state = selfState.toInt()
                lateinit var owner: bv
                lateinit var lock: AsyncMutex
                run locked@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                owner = this.source as bv
                                lock = this.pending as AsyncMutex
                                CoroutineSupport.throwOnFailure(result)
                                return@locked
                            }
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        CoroutineSupport.throwOnFailure(result)
                        selfState = 1
                        if (Delays.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    owner = payload as bv
                    lock = owner.h
                    this.pending = lock
                    this.source = owner
                    selfState = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    owner.k = null
                    owner.j = owner.f()
                } finally {
                    lock.unlock(null)
                }
                return done
            }
        }
    }
}
