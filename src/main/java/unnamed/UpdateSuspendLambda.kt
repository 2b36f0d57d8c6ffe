/*
 * A hand-built state machine for a no-argument suspend lambda, where label records the resume
 * point. Label 0 is the first run, 1 follows the first wait and 2 follows the dispatched work, and
 * any other label throws. Variant 0 waits on a MarkerController's prepare, reads its current entry
 * and saves the address and place through the store's dispatch context before marking it finished.
 * Variant 1 pauses, runs br on zf.d and then calls zf.i.i0().
 */
package unnamed

import dramerex.br
import dramerex.zf2

class UpdateSuspendLambda(val receiver: Any?, completion: TaskContinuation?, val variant: Byte) : BaseSuspendLambda(1, completion), OneArgFunction {

  var label: Byte = 0

  override fun create(completion: TaskContinuation?): TaskContinuation {
    when (variant) {
      0.toByte() -> return UpdateSuspendLambda(receiver as MarkerController?, completion, 0)
      else -> return UpdateSuspendLambda(receiver as zf2?, completion, 1)
    }
  }

  override fun invoke(completion: Any?): Any? {
    when (variant) {
      // Both paths produce a fresh instance at label 0 that is run with Unit. Variant 0 goes
      // through create, and variant 1 is built directly.
      0.toByte() -> return (create(completion as TaskContinuation?) as UpdateSuspendLambda).invokeSuspend(Unit)
      else -> return UpdateSuspendLambda(receiver as zf2?, completion as TaskContinuation?, 1).invokeSuspend(Unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended: Any? = CoroutineStates.COROUTINE_SUSPENDED
    when (variant) {
      0.toByte() -> {
        val c: MarkerController = receiver as MarkerController
        if (label != 0.toByte()) {
          if (label != 1.toByte()) {
            if (label == 2.toByte()) {
              ResultChecks.rethrowFailure(result)
              c.finished = true
              return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultChecks.rethrowFailure(result)
        } else {
          ResultChecks.rethrowFailure(result)
          label = 1
          // If prepare suspends, the resume re-enters at label 1 and continues at currentEntry.
          if (c.prepare(this) === suspended) {
            return suspended
          }
        }
        val entry = c.currentEntry()
        // Each early exit sets finished, so every completed path leaves the controller marked
        // finished.
        if (entry == null) {
          c.finished = true
          return Unit
        }
        val address = entry.first as String
        val place = (entry.second as PackedPlace).bits
        val city = c.store
        if (city == null) {
          c.finished = true
          return Unit
        }
        // Label 2 is set before the store call, so a resume after it suspends only rethrows
        // failure and sets finished.
        label = 2
        val stored: Any?
        if (address.isNotEmpty() && !PackedPlace.isUnset(place)) {
          val beacon = SaveBeaconTask(city, address, place, null)
          stored = Runtimes.runWithContext(city.dispatchContext, StoreInvocation(city, beacon, null, 4.toByte()), this)
        } else {
          stored = Unit
        }
        // When the store call did not suspend, the lambda finishes now. Otherwise it returns
        // suspended and completes later at label 2.
        if ((if (stored !== suspended) Unit else stored) !== suspended) {
          c.finished = true
          return Unit
        }
        return suspended
      }
      else -> {
        val zf: zf2 = receiver as zf2
        if (label != 0.toByte()) {
          if (label != 1.toByte()) {
            if (label == 2.toByte()) {
              ResultChecks.rethrowFailure(result)
              zf.i.i0()
              return Unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          ResultChecks.rethrowFailure(result)
        } else {
          ResultChecks.rethrowFailure(result)
          label = 1
          if (Suspensions.pause(this) === suspended) {
            return suspended
          }
        }
        val context = zf.d
        val loadingEffect = br(zf, null, 14.toByte())
        // Label 2 is set first, so i0 runs either right after the call or on the resume that
        // follows its suspension.
        label = 2
        if (Runtimes.runWithContext(context, loadingEffect, this) !== suspended) {
          zf.i.i0()
          return Unit
        }
        return suspended
      }
    }
  }
}
