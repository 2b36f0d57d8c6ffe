// rh5 is a static-merge holder: app member a (the calibration dialog) beside library members
// t, r (Updater.set, node reuse) and c (HorizontalPager) that the stand-in UI serves.
package unnamed

object rh5 {
    /**
     * The calibration dialog, composed inline: the pickers start at the shown indoor temperature
     * (°C, shown in °F when celsius is false; 20 °C when there is none); Reset runs onReset, OK
     * hands the picked temperature in °C to onApply; each closes the dialog (onDismiss).
     */
    @JvmStatic fun a(celsius: Boolean, shown: Double?, onDismiss: zb1, onReset: zb1, onApply: bc1, composer: UiComposer, changed: Int) {
        val low = if (celsius) -20 else -4
        val high = if (celsius) 50 else 122
        val start = (shown ?: 20.0).let { if (celsius) it else it * 9 / 5 + 32 }
        val tenths = Math.round(start * 10).toInt().coerceIn(low * 10, high * 10 + 9)
        var pickers = composer.K()
        if (pickers !is Array<*>) {
            pickers = arrayOf(c03(Math.floorDiv(tenths, 10) - low), c03(Math.floorMod(tenths, 10)))
            composer.f0(pickers)
        }
        val whole = pickers[0] as c03
        val tenth = pickers[1] as c03
        composer.inNode(UiNode(composer.context), r86.A(hj2.a, "calibration")) {
            CalibrationContent(IntSpan(low, high, 1), whole, whole.selectedIndex, tenth, tenth.selectedIndex, celsius).invoke(composer, 0)
            ComposableRenderer(onDismiss, onReset, whole, tenth, low, celsius, onApply).invoke(null, composer, 0)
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
