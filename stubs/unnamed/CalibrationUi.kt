// Stand-in for the short-named Compose pieces that ComposableRenderer (the calibration dialog's
// buttons) calls: RowScope y71, the picker state c03, TextButton aa5.e and the holder y5, whose
// b/c/d are the dialog's button labels (the app's composable singletons merged into it).
package unnamed

import android.R as AndroidR
import dallelia.thermometer.R

/** RowScope */
class y71

/** A number picker's state (short name of SelectionState). */
open class c03(initialIndex: Int) : SelectionState(initialIndex)

object aa5 {
    /** TextButton: a clickable container with its content (a RowScope lambda). */
    @JvmStatic fun e(onClick: zb1, modifier: kj2?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, content: qc1,
                     composer: UiComposer, changed: Int, defaults: Int) {
        uiButton(composer, modifier, enabled || defaults and 4 != 0, { onClick.invoke() }) { content.invoke(y71(), composer, 0) }
    }
}

object y5 {
    private fun label(key: Int, textRes: Int) = sb0(key, false, qc1 { _, composer, _ ->
        composer as UiComposer
        TextBlocks.text(composer.context.getString(textRes), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
        Unit
    })

    /** "Reset" */
    @JvmField val b = label(-1105417513, R.string.reset)

    /** "Cancel" */
    @JvmField val c = label(1930224096, AndroidR.string.cancel)

    /** "OK" */
    @JvmField val d = label(-1331125821, AndroidR.string.ok)
}
