// Stand-ins for the short-named platform helpers MainActivity and RouterActivity call: the alert
// dialog builder (AlertDialog.Builder nf2 with its AlertParams ka; android.app.AlertDialog does
// the work), Html.fromHtml (dx3.O), the window-insets controllers (me3; lj4/mj4/nj4 by API level,
// I = light status bars: no-ops here) and km4.q (called after RouterActivity's super.onCreate; a
// no-op).
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.view.Window

/** AlertController.AlertParams: a context, f message, i/j positive text and listener, h negative text. */
class ka(@JvmField val a: Context) {
    @JvmField var f: CharSequence? = null
    @JvmField var i: CharSequence? = null
    @JvmField var j: DialogInterface.OnClickListener? = null
    @JvmField var h: CharSequence? = null
}

/** AlertDialog.Builder */
class nf2(context: Context) {
    @JvmField val c: Any = ka(context)

    private val params get() = c as ka

    /** setMessage(resId) */
    fun p(messageRes: Int): nf2 {
        params.f = params.a.getText(messageRes)
        return this
    }

    /** setPositiveButton(android.R.string.ok, null) */
    fun s(): nf2 {
        params.i = params.a.getText(android.R.string.ok)
        return this
    }

    /** create() */
    fun e(): AlertDialog = AlertDialog.Builder(params.a).apply {
        setMessage(params.f)
        params.i?.let { setPositiveButton(it, params.j) }
        params.h?.let { setNegativeButton(it, null) }
    }.create()
}

/** Html.fromHtml */
object dx3 {
    @JvmStatic fun O(html: String): CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

/** WindowInsetsControllerCompat's view holder. */
class me3(@JvmField val view: View)

/** WindowInsetsControllerCompat.Impl (API < 30); I = setAppearanceLightStatusBars. */
open class lj4(window: Window, controller: me3) {
    open fun I(light: Boolean) {}
}

/** WindowInsetsControllerCompat.Impl30 */
open class mj4(window: Window, controller: me3) : lj4(window, controller)

/** WindowInsetsControllerCompat.Impl35 */
class nj4(window: Window, controller: me3) : mj4(window, controller)

object km4 {
    @JvmStatic fun q(activity: android.app.Activity) {}
}
