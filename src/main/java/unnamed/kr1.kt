// kr1 is a static-merge holder: app members a, b, c (the settings screen's item labels: show
// indoor, adjust indoor, show thermometer) and d, e (the labels of two items the screen never
// shows) beside library members P (Int.toDuration) and n (Intrinsics.areEqual) of the Kotlin
// standard library.
package unnamed

import kotlin.time.toDuration

/**
 * P goes through Duration and keeps whole milliseconds: 3 in seconds gives 3000, and 999
 * microseconds gives 0. n uses ==, so two nulls are equal and otherwise a's equals decides.
 */
object kr1 {
    /** Int.toDuration(unit) */
    @JvmStatic fun P(value: Int, unit: yv0): Long = value.toDuration(unit.unit).inWholeMilliseconds

    /** Intrinsics.areEqual */
    @JvmStatic fun n(a: Any?, b: Any?): Boolean = a == b

    // The item labels are composable singletons; d and e draw nothing, as the screen never shows
    // their items.
    private fun label(key: Int, resId: Int): ComposableLambda = ComposableLambda(key, true, { composer: Any?, _: Any? ->
        screenText(composer as UiComposer, xy.N(resId, composer))
        Unit
    })

    /**
     * Each label is a fixed singleton keyed 1, 2 or 3 that draws one string resource; the keys
     * stay apart from d's 4 and e's 5.
     */
    @JvmField val a: ComposableLambda = label(1, dallelia.thermometer.R.string.indoor_temperature)
    @JvmField val b: ComposableLambda = label(2, dallelia.thermometer.R.string.adjust_indoor_temperature)
    @JvmField val c: ComposableLambda = label(3, dallelia.thermometer.R.string.show_thermometer)
    @JvmField val d: ComposableLambda = ComposableLambda(4, true, { _: Any?, _: Any? -> Unit })
    @JvmField val e: ComposableLambda = ComposableLambda(5, true, { _: Any?, _: Any? -> Unit })
}
