// rh5 is a static-merge holder: app member a (the calibration dialog) beside library members
// t, r (Updater.set, node reuse) and c (HorizontalPager) that the stand-in UI serves.
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt

object rh5 {
    /**
     * The calibration dialog, composed inline (tag "calibration"): the temperature the room
     * thermometer shows, picked as whole degrees (15 either side of the shown one) and tenths in
     * the chosen unit, with Reset, Cancel and OK (CalibrationContent, ComposableRenderer). shown
     * is the indoor estimate in °C (20 when there is none); OK passes the picked value in °C.
     */
    @JvmStatic fun a(celsius: Boolean, shown: Double?, onDismiss: zb1, onReset: zb1, onApply: bc1, composer: UiComposer, changed: Int) {
        val value = (shown ?: 20.0).let { if (celsius) it else it * 9 / 5 + 32 }
        val tenthsValue = (abs(value) * 10).roundToInt()
        val whole = (tenthsValue / 10) * (if (value < 0) -1 else 1)
        val firstWhole = whole - 15
        val states = List(2) {
            composer.K() as? c03 ?: c03(-1).also { state -> composer.f0(state) }
        }
        composer.inNode(UiNode(composer.context), hj2.a.with(TagElement("calibration"))) {
            CalibrationContent(IntSpan(firstWhole, whole + 15, 1), states[0], whole - firstWhole, states[1], tenthsValue % 10, celsius).invoke(composer, 0)
            composer.inNode(UiNode(composer.context).apply { orientation = android.widget.LinearLayout.HORIZONTAL }, null) {
                ComposableRenderer(onDismiss, onReset, states[0], states[1], firstWhole, celsius, onApply).invoke(y71(), composer, 0)
            }
        }
    }

    /** Updater.set: a node's policy or modifier goes to the current node. */
    @JvmStatic fun t(setter: ac0?, composer: UiComposer, value: Any?) = composer.setNodeValue(value)

    @JvmStatic fun r(composer: UiComposer) {}

    /** HorizontalPager: the current page's content. */
    @JvmStatic fun c(state: PagerState, modifier: kj2?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, userScroll: Boolean, a8: Any?, a9: Any?, a10: Any?,
                     content: Any?, composer: UiComposer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        composer.inNode(UiNode(composer.context), modifier) {
            (content as? sb0)?.block?.let { (it as? Function4<Any?, Any?, Any?, Any?, Any?>)?.invoke(state, state.currentPage(), composer, 0) }
        }
    }
}
