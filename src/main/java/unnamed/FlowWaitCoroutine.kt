package unnamed

import java.util.concurrent.CancellationException

/**
 * Pointer input loops, chosen by [variant]:
 * 0 repeats a gesture block while the job is active,
 * 1 counts a press from the first down until that pointer is released,
 * any other variant waits for all pointers to go up or for the gesture to be cancelled.
 */
class FlowWaitContext(
    val firstArg: Any?,
    val secondArg: Any?,
    val variant: Byte
) : suspend (PointerScope) -> Unit {

    /**
     * Shortcut for the press-counting variant 1.
     */
    constructor(counter: Counter) : this(null, counter, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerScope) {
        when (variant.toInt()) {
            0 -> {
                val context = firstArg as JobContext
                val block = secondArg as suspend (PointerScope) -> Unit
                while (Jobs.isActive(context)) {
                    try {
                        block(scope)
                        // Waiting for all pointers up keeps a still-held pointer from starting the
                        // next gesture.
                        PointerWaits.awaitAllUp(scope, PointerPass.Final)
                    } catch (e: CancellationException) {
                        // A cancellation while the job is active only ends this gesture; once the
                        // job is inactive it is rethrown.
                        if (!Jobs.isActive(context)) throw e
                        PointerWaits.awaitAllUp(scope, PointerPass.Final)
                    }
                }
            }
            1 -> {
                val counter = secondArg as Counter
                val down = PointerDowns.awaitFirstDown(scope)
                // Balanced by the decrement below, once the down pointer is no longer pressed or
                // the wait is cancelled.
                counter.increment()
                try {
                    while (true) {
                        val changes = scope.awaitEvent(PointerPass.Main).changes
                        var stillPressed = false
                        for (i in 0 until changes.size) {
                            val change = changes[i]
                            // A pointer missing from the event counts as released.
                            if (change.id == down.id && change.pressed) {
                                stillPressed = true
                                break
                            }
                        }
                        if (!stillPressed) break
                    }
                } finally {
                    counter.decrement()
                }
            }
            else -> {
                val holder = secondArg as Holder
                while (true) {
                    val event = scope.awaitEvent(firstArg as PointerPass)
                    val changes = event.changes
                    var allUp = true
                    for (i in 0 until changes.size) {
                        if (!PointerChanges.changedToUp(changes[i])) {
                            allUp = false
                            break
                        }
                    }
                    if (allUp) {
                        holder.value = GestureUp(changes[0])
                        return
                    }
                    // Event type 2 ends the wait as released even while pointers are still down.
                    if (event.type == 2) {
                        holder.value = GestureReleased
                        return
                    }
                    for (i in 0 until changes.size) {
                        val change = changes[i]
                        // A consumed change, or one outside the bounds plus touch padding, cancels
                        // the gesture.
                        if (change.isConsumed() ||
                            PointerChanges.isOutOfBounds(change, scope.node.boundsSize, scope.touchPadding())
                        ) {
                            holder.value = GestureCancelled
                            return
                        }
                    }
                    // Another handler may consume the event in the final pass
                    val finalChanges = scope.awaitEvent(PointerPass.Final).changes
                    for (i in 0 until finalChanges.size) {
                        if (finalChanges[i].isConsumed()) {
                            holder.value = GestureCancelled
                            return
                        }
                    }
                }
            }
        }
    }
}
