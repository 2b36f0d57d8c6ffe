// y5 is a static-merge holder: app members b, c, d (the calibration dialog's button labels Reset,
// Cancel and OK, composable singletons) beside library member A (vectorResource) that the
// stand-in UI serves.
package unnamed

/**
 * Holds the calibration dialog's button labels as composable lambdas, each built by label from a
 * fixed key and a string resource.
 */
object y5 {
    /**
     * Only the id is wrapped in ImageRes.
     */
    @JvmStatic fun A(resId: Int, composer: UiComposer, changed: Int) = ImageRes(resId)

    /**
     * The lambda ignores its first and third arguments, casts the second to UiComposer and shows
     * the text that xy.N resolves for textRes.
     */
    private fun label(key: Int, textRes: Int) = ComposableLambda(key, false, { _: Any?, composer: Any?, _: Any? ->
        screenText(composer as UiComposer, xy.N(textRes, composer))
        // The lambda returns Unit explicitly so its result is Unit rather than whatever screenText
        // returns.
        Unit
    })

    /** "Reset" */
    @JvmField val b = label(-1105417513, dallelia.thermometer.R.string.reset)

    /** "Cancel" */
    @JvmField val c = label(1930224096, android.R.string.cancel)

    /** "OK" */
    @JvmField val d = label(-1331125821, android.R.string.ok)
}
