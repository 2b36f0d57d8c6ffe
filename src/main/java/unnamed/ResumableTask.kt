/*
 * A two-argument suspend lambda that awaits one of two owner calls. The variant byte chooses
 * awaitPrimary for 0 and awaitSecondary for anything else. invoke builds a fresh instance through
 * create and runs it with Unit. The first run issues the await and passes COROUTINE_SUSPENDED
 * upward, and a later resume only rethrows a failed result.
 */
package unnamed

class ResumableTask(val owner: AwaitingHost, completion: TaskContinuation?, val variant: Byte) : BaseSuspendLambda(2, completion), (Any?, Any?) -> Any? {

  /**
   * Set before the await, so a resume after suspension does not issue the await again.
   */
  var started: Boolean = false

  /**
   * The value argument is dropped. Variant 0 stays 0, and every other byte is normalised to 1.
   */
  override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation {
    when (variant) {
      0.toByte() -> return ResumableTask(owner, completion, 0)
      else -> return ResumableTask(owner, completion, 1)
    }
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    val result = Unit
    val continuation = completion as TaskContinuation?
    when (variant) {
      0.toByte() -> return (create(value, continuation) as ResumableTask).invokeSuspend(result)
      else -> return (create(value, continuation) as ResumableTask).invokeSuspend(result)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    var outcome: Any? = Unit
    when (variant) {
      0.toByte() -> {
        if (started) {
          ResultChecks.rethrowFailure(result)
        } else {
          ResultChecks.rethrowFailure(result)
          started = true
          // If the owner suspends, suspension is reported and the owner resumes this object later,
          // with started already true. Otherwise the lambda completes with Unit right away.
          if (owner.awaitPrimary(this) === CoroutineStates.COROUTINE_SUSPENDED) {
            outcome = CoroutineStates.COROUTINE_SUSPENDED
          }
        }
        return outcome
      }
      else -> {
        if (started) {
          ResultChecks.rethrowFailure(result)
        } else {
          ResultChecks.rethrowFailure(result)
          started = true
          if (owner.awaitSecondary(this) === CoroutineStates.COROUTINE_SUSPENDED) {
            outcome = CoroutineStates.COROUTINE_SUSPENDED
          }
        }
        return outcome
      }
    }
  }
}
