// Stand-in for the short-named Compose pieces that ComposableRenderer (the calibration dialog's
// buttons) calls: RowScope y71 and the picker state c03 (TextButton aa5.e is in ShortUi.kt, beside
// aa5.d; the button labels y5.b/c/d are the app's, in y5.kt).
package unnamed

/** RowScope */
class y71

/** A number picker's state (short name of SelectionState). */
open class c03(initialIndex: Int) : SelectionState(initialIndex)
