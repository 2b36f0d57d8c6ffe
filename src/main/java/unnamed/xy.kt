// xy is a static-merge holder: app members a (the banner ad) and k (the gauge) beside library
// members N, O (stringResource), d (RectangleShape) and h (Image) that the stand-in UI serves.
package unnamed

import android.widget.FrameLayout
import kotlin.math.roundToInt

object xy {
    @JvmField val d = mi1()

    @JvmStatic fun N(resId: Int, composer: UiComposer): String = composer.context.getString(resId)

    @JvmStatic fun O(resId: Int, args: Array<Any?>, composer: UiComposer): String = composer.context.getString(resId, *args)

    /** Image */
    @JvmStatic fun h(image: Any?, description: String?, modifier: kj2?, alignment: Any?, scale: Any?, alpha: Float, composer: UiComposer, changed: Int, defaults: Int) =
        composer.addView(imageView(composer, image, description), modifier)

    /** The banner ad: a plain placeholder view (tag "banner"); a tap calls onClick. */
    @JvmStatic fun a(modifier: kj2?, adUnitId: String?, onAdLoaded: zb1?, collapsible: Boolean, onClick: zb1?, composer: UiComposer, changed: Int, defaults: Int) {
        var banner = (modifier ?: hj2.a).with(TagElement("banner"))
        if (onClick != null) banner = banner.with(ClickElement(true) { onClick.invoke() })
        composer.addView(FrameLayout(composer.context), banner)
    }

    /** The thermometer gauge: its level over -40..60 °C (-38.6 marks no reading), tagged "thermometer". */
    @JvmStatic fun k(celsius: Double, composer: UiComposer, changed: Int) {
        val level = (celsius + 40).roundToInt().coerceIn(0, 100)
        mn0.d({ level / 100f }, r86.A(hj2.a, "thermometer"), composer, 0)
    }
}
