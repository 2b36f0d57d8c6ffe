/*
 * Converts the system display width from pixels to dp, dropping any fraction.
 */
package display

import android.content.res.Resources

object ScreenSize {
    /** The screen width in dp. */
    @JvmStatic fun widthDp(): Int = Resources.getSystem().displayMetrics.let { (it.widthPixels / it.density).toInt() }
}
