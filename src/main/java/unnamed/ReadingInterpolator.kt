/*
 * Runs a fling for a scroll handle and reports the velocity left over. consumeVelocity goes
 * through resolveScaled, which calls emitReading to run a VelocityStepTask on the shared dispatch
 * context. interpolate picks between a decay approach and a snap approach for a distance and a
 * velocity. Equality and hashing use the three constructor values.
 */
package unnamed

class ReadingInterpolator(val reader: PositionSource, val scope: DecayModel, val policy: SnapModel) : VelocityHandler {

  val context: DispatchContext = DispatchContexts.standard

  /**
   * Passes a no-op callback, so offset updates from this fling are not reported to anyone.
   */
  override suspend fun consumeVelocity(bk: ScrollHandle, f: Float): Float = resolveScaled(bk, f, NoOpCallbacks.ignoreFloat)

  suspend fun emitReading(bk: ScrollHandle, f: Float, bc: OneArgFunction): AnimationOutcome {
    val outcome = Runtimes.runWithContext(context, VelocityStepTask(this@ReadingInterpolator, f, bc, bk, null)) as AnimationOutcome
    // The callback gets 0 once the task has returned. If runWithContext throws, it is not called.
    bc.invoke(0.0f)
    return outcome
  }

  suspend fun resolveScaled(bk: ScrollHandle, f: Float, bc: OneArgFunction): Float {
    val outcome = emitReading(bk, f, bc)
    val remaining = outcome.remaining.toFloat()
    val state = outcome.state
    // Velocity is reported only while distance remains. A zero remaining value yields 0 whatever
    // the final state's velocity is.
    return if (remaining != 0.0f) (state.velocity() as Number).toFloat() else 0.0f
  }

  suspend fun interpolate(bk: ScrollHandle, f: Float, f1: Float, qs: OffsetUpdater): Any? {
    // If either the distance or the velocity is zero, no animation runs and a state is built
    // directly from the two values.
    if (Math.abs(f) == 0.0f || Math.abs(f1) == 0.0f) {
      return Runtimes.createState(f, f1, 28)
    }
    val decay = this@ReadingInterpolator.scope
    // Decay is used when its projected travel from velocity f1 covers distance f. For example, a
    // travel of 500 against f = 300 picks decay, while a travel of 200 against 300 picks snap.
    val outcome = if (Math
              .abs((VectorCalculator(decay.curve, 23.toByte()).targetOf(FloatVector(0.0f), FloatVector(f1)) as FloatVector).value) >= Math.abs(f)
    ) {
      DecayApproach(decay).approach(bk, f, f1, qs)
    } else {
      SnapApproach(this@ReadingInterpolator.policy, 4.toByte()).approach(bk, f, f1, qs)
    }
    return (outcome as AnimationOutcome).state
  }

  override fun equals(other: Any?): Boolean = other is ReadingInterpolator && (other as ReadingInterpolator).policy == this@ReadingInterpolator.policy && (other as ReadingInterpolator).scope == this@ReadingInterpolator.scope && (other as ReadingInterpolator).reader == this@ReadingInterpolator.reader

  override fun hashCode(): Int = (this@ReadingInterpolator.policy.hashCode() * 31 + this@ReadingInterpolator.scope.hashCode()) * 31 + this@ReadingInterpolator.reader.hashCode()
}
