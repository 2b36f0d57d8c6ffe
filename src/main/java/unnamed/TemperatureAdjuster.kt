/*
 * Moves a temperature controller to a target value inside a motion scope. When the target lies
 * beyond the visible range in the direction of travel and is at least 3 away, it first jumps the
 * controller near the target. It then computes the remaining pixel distance and animates it,
 * passing each animation step to a MotionCollector.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt

class TemperatureAdjuster(
    private val controller: TemperatureController,
    private val target: Int,
    private val offset: Float,
    private val animation: AnimationSpec,
) {
    suspend operator fun invoke(scope: MotionScope) = with(controller) {
        val collector = MotionCollector(scope, controller)
        val targetPosition = calculatePosition(target)
        pendingTarget.store(targetPosition)
        val up = target > temperature
        val firstTemp = temperature
        val visibleTemps = defaultLimit.visibleItems.last().index - firstTemp + 1
        val outOfRange = if (up) {
            target > defaultLimit.visibleItems.last().index
        } else {
            target < firstTemp
        }
        val needToJumpCloser = abs(target - temperature) >= 3
        // Far from the target: jump next to it first, then animate the rest of the way.
        if (outOfRange && needToJumpCloser) {
            // Example: going up from 20 to 40 with last visible index 25 gives visibleTemps 6, so
            // the jump lands on 34.
            var centerTemp = temperature
            if (up) {
                val jj = target - visibleTemps
                if (jj >= centerTemp) {
                    centerTemp = jj
                }
            } else {
                val jj = target + visibleTemps
                if (jj <= centerTemp) {
                    centerTemp = jj
                }
            }
            val step = stepSize
            setTemperature(if (step == 0.0f) 0.0f else 0.0f / step, centerTemp, true)
        }
        val dif = target - getFloatTemperature()
        // Subtracts the current fractional offset so that the scroll stops exactly on the target
        // tick.
        val tickStep = (stepSize * dif - offsetFraction * stepSize + 0.0f).roundToInt()
        val targetPx = progressMax(
            currentPosition(controller) + tickStep,
            gradationUnder,
            animationBound,
        )
        val offset2 = targetPx - currentPosition(controller)
        val finalOffset = offset2.toInt() + offset
        // Tracks the distance the collector actually scrolled, so each animation frame requests
        // only the remainder.
        var consumed = 0.0f
        animateOffset(finalOffset, animation) { value, _ ->
            consumed += collector.scrollBy(value - consumed)
        }
    }
}
