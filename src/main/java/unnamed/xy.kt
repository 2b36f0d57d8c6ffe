// xy is a static-merge holder: app members a (the banner ad) and k (the gauge) beside library
// members N, O (stringResource), d (RectangleShape) and h (Image) that the stand-in UI serves.
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import display.ScreenSize
import kotlin.math.roundToInt

object xy {
    /**
     * d is filled once, when the object is first loaded, from mi1().
     */
    @JvmField val d = mi1()

    /** Set once MobileAds is initialised (before the first ad request). */
    private var mobileAdsInitialized = false

    /**
     * Resolves the text through the composer's context, so the string follows that context's
     * locale and configuration; y5's button labels get their text from here.
     */
    @JvmStatic fun N(resId: Int, composer: UiComposer): String = composer.context.getString(resId)

    /**
     * Spreads args into the format arguments of getString, so a one-element array such as
     * arrayOf(42) fills a single placeholder of the resource.
     */
    @JvmStatic fun O(resId: Int, args: Array<Any?>, composer: UiComposer): String = composer.context.getString(resId, *args)

    /** Image */
    @JvmStatic fun h(image: Any?, description: String?, modifier: Modifier?, alignment: Any?, scale: Any?, alpha: Float, composer: UiComposer, changed: Int, defaults: Int) =
        composer.addView(imageView(composer, image, description), modifier)

    /**
     * The banner ad (tag "banner"; a tap calls onClick): an AdView with the unit id and the anchored
     * adaptive size. Its ad is requested once consent allows ads; canRequestAds() reads the consent
     * answer as a state, so an answer that arrives later composes the banner again. A loaded ad calls
     * onAdLoaded.
     */
    @JvmStatic fun a(modifier: Modifier?, adUnitId: String?, onAdLoaded: (() -> Any?)?, collapsible: Boolean, onClick: (() -> Any?)?, composer: UiComposer, changed: Int, defaults: Int) {
        // A null modifier falls back to hj2.a before tagging; MainActivityTest finds the AdView by
        // this "banner" tag.
        var banner = r86.A(modifier ?: hj2.a, "banner")
        // Without onClick the tagged modifier is used unchanged.
        if (onClick != null) banner = do5.l(banner, true, null, onClick, 0)
        // Read during composition rather than inside the update block, so the update lambda
        // captures the value from this pass and sees a later consent answer only through a new
        // composition.
        val allowed = AppContext.consentManager().canRequestAds()
        // Whether this banner's ad has been requested (a remember slot).
        val requested = composer.K() as? BooleanArray ?: BooleanArray(1).also { composer.f0(it) }
        // The first lambda builds the AdView; the update lambda below makes the request. Keeping
        // the request out of the builder is what lets a consent answer that arrives later load an
        // ad into the AdView already on screen, which MainActivityTest checks with assertSame.
        AndroidViews.androidView({ context ->
            AdView(context).apply {
                this.adUnitId = adUnitId
                // The adaptive size is taken from the screen width in dp at the moment the view is
                // built.
                setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(context, ScreenSize.widthDp()))
                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // A null callback makes a load a no-op here.
                        onAdLoaded?.invoke()
                    }
                }
            }
        }, banner, { adView ->
            if (allowed && !requested[0]) {
                // Marked before loading, so any composition that runs the update again finds it
                // set and sends no second request; MainActivityTest expects exactly one request
                // per banner.
                requested[0] = true
                // The flag lives on the object, not in the slot, so it is shared by every banner
                // for the life of the process and initialize runs once, before the first loadAd.
                if (!mobileAdsInitialized) {
                    mobileAdsInitialized = true
                    MobileAds.initialize(adView.context)
                }
                adView.loadAd(AdRequest.Builder().build())
            }
        }, composer, 0, 0)
    }

    /** The thermometer gauge: its level over -40..60 °C (-38.6 marks no reading), tagged "thermometer". */
    @JvmStatic fun k(celsius: Double, composer: UiComposer, changed: Int) {
        // Shifts -40..60 °C onto 0..100 and clamps the result. For example, 21.4 gives 61.4 and
        // rounds to 61; -38.6 gives 1.4, which is 1; -50 clamps to 0; and 70 clamps to 100.
        val level = (celsius + 40).roundToInt().coerceIn(0, 100)
        // The level is passed as a lambda that divides by 100f, so 61 becomes 0.61.
        mn0.d({ level / 100f }, r86.A(hj2.a, "thermometer"), composer, 0)
    }
}
