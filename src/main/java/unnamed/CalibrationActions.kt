/*
 * Holds the calibration dialog's two button actions as function objects. One resets and then
 * dismisses; the other turns the picked value into Celsius, passes it on and then dismisses.
 */
package unnamed

/** The calibration dialog's Reset (kind 0): resets the calibration, then closes the dialog. */
class k20(private val onDismiss: () -> Any?, private val onReset: () -> Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        onReset.invoke()
        onDismiss.invoke()
        return Unit
    }
}

/**
 * The calibration dialog's OK: the temperature the pickers show (whole part = firstWhole + the
 * whole picker's index, tenths = the tenths picker's index), in °C when the dialog shows °F, goes
 * to onApply; then the dialog closes.
 */
class l20(private val onDismiss: () -> Any?, private val whole: c03, private val tenths: c03, private val firstWhole: Int,
          private val celsius: Boolean, private val onApply: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        val wholeValue = firstWhole + whole.selectedIndex
        // The tenths are added to the magnitude and the sign is put back afterwards, so whole -2
        // with tenths 5 gives -2.5, not -1.5.
        val magnitude = Math.abs(wholeValue) + tenths.selectedIndex / 10.0
        val shown = if (wholeValue < 0) -magnitude else magnitude
        // 98.6 °F gives (98.6 - 32) * 5 / 9 = 37.0 °C.
        onApply.invoke(if (celsius) shown else (shown - 32) * 5 / 9)
        onDismiss.invoke()
        return Unit
    }
}
