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
    @JvmStatic fun a(celsius: Boolean, shown: Double?, onDismiss: () -> Any?, onReset: () -> Any?, onApply: (Any?) -> Any?, composer: UiComposer, changed: Int) {
        // Fahrenheit example: with no estimate, 20 °C shows as 20 × 9 / 5 + 32 = 68.0.
        val value = (shown ?: 20.0).let { if (celsius) it else it * 9 / 5 + 32 }
        // Works in tenths of the absolute value, so the sign is handled apart: 21.37 gives 214 and
        // -3.46 gives 35.
        val tenthsValue = (abs(value) * 10).roundToInt()
        // whole puts the sign back: 214 gives 21 and 35 gives -3.
        val whole = (tenthsValue / 10) * (if (value < 0) -1 else 1)
        // The whole-degree choices run from firstWhole to whole + 15, e.g. 6 to 36 for 21.
        val firstWhole = whole - 15
        // Two remembered pick states, the first for the whole degrees and the second for the
        // tenths; each is made once as c03(-1) and reused on later passes.
        val states = List(2) {
            composer.K() as? c03 ?: c03(-1).also { state -> composer.f0(state) }
        }
        val columnPolicy = y80.a(fp4.c, gy0.n, composer, 0)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        t(gh1.i, composer, columnPolicy)
        t(gh1.g, composer, re6.s(composer, r86.A(hj2.a, "calibration")))
        // Initial picks: the whole degree at index whole - firstWhole, always 15, and the tenth
        // tenthsValue % 10, e.g. 4 for 214.
        CalibrationContent(IntSpan(firstWhole, whole + 15, 1), states[0], whole - firstWhole, states[1], tenthsValue % 10, celsius).invoke(composer, 0)
        val rowPolicy = se3.a(fp4.a, gy0.k, composer, 0)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        t(gh1.i, composer, rowPolicy)
        t(gh1.g, composer, re6.s(composer, hj2.a))
        // The buttons get the same two states and firstWhole the picker uses, so they see the
        // current picks and can rebuild the value from its indexes.
        ComposableRenderer(onDismiss, onReset, states[0], states[1], firstWhole, celsius, onApply).invoke(y71(), composer, 0)
        // The first p(true) closes the button row, the second the dialog column, in reverse of
        // their opening.
        composer.p(true)
        composer.p(true)
    }

    /** Updater.set: a node's policy or modifier goes to the current node. */
    @JvmStatic fun t(setter: ac0?, composer: UiComposer, value: Any?) = composer.setNodeValue(value)

    @JvmStatic fun r(composer: UiComposer) {}

    /** HorizontalPager: the current page's content. */
    @JvmStatic fun c(state: PagerState, modifier: Modifier?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, userScroll: Boolean, a8: Any?, a9: Any?, a10: Any?,
                     content: Any?, composer: UiComposer, changed: Int) {
        // Only the current page is composed, inside a single box.
        val boxPolicy = ez.c(gy0.b, false)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        t(gh1.i, composer, boxPolicy)
        t(gh1.g, composer, re6.s(composer, modifier ?: hj2.a))
        @Suppress("UNCHECKED_CAST")
        (content as? ComposableLambda)?.block?.let { (it as? Function4<Any?, Any?, Any?, Any?, Any?>)?.invoke(state, state.currentPage(), composer, 0) }
        composer.p(true)
    }
}
