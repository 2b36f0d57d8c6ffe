/*
 * Manages a banner ad's lifecycle for subclasses and gives them a main-thread handler. A subclass
 * first calls showBanner to build and attach the AdView, then calls loadAd, which sends a request
 * only when consent allows it and starts the ads SDK on first use. The lifecycle overrides forward
 * pause, resume and destroy to the ad view and track whether the activity is started. The ad
 * listener and failure paths set adFailed, which subclasses read to react to a missing ad.
 */
package dallelia.thermometer

import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.maps.model.LatLng
import display.ScreenSize
import testing.TestMode
import unnamed.Analytics
import views.ViewUtils

abstract class BaseActivity protected constructor() : AppCompatActivity() {

    /**
     * All callbacks posted here are removed in onDestroy, so delayed work posted by subclasses
     * does not run after the activity is destroyed.
     */
    protected val handler: Handler = Handler(Looper.getMainLooper())
    private val className: String = javaClass.simpleName
    /**
     * Set true in onStart before super and false in onStop after super; the ad listener reads it
     * to log whether an ad arrived while the activity was visible.
     */
    protected var started = true
        private set
    protected var adFailed = false
    /**
     * Makes loadAd run its request at most once per activity instance, even when that first
     * request fails.
     */
    private var adRequested = false
    private var mobileAdsInitialized = false
    private var adView: AdView? = null

    protected val thermometerApplication: ThermometerApplication get() = application as ThermometerApplication

    private fun initMobileAds() {
        if (thermometerApplication.settings().isAdFree() || mobileAdsInitialized) return
        // The flag is set before initialize, so an initialization that throws is not retried on
        // later calls.
        mobileAdsInitialized = true
        try {
            MobileAds.initialize(this@BaseActivity)
            val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(listOf("E6C3EA7826DCB2E4F603B5ADBFD5B308", "A5B3264857A49246ABCEB6DC8070548D")).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    protected fun showBanner(adContainer: ViewGroup, bannerId: String) {
        // For ad-free users or in test mode, the container is hidden and adFailed is set, so
        // subclasses treat the case as "no ad".
        if (thermometerApplication.settings().isAdFree() || TestMode.isEnabled()) {
            adFailed = true
            ViewUtils.setVisible(adContainer, false)
            return
        }
        try {
            val adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, ScreenSize.widthDp())
            // Reserving the adaptive banner's height before any ad loads keeps the layout from
            // shifting when the ad arrives.
            adContainer.minimumHeight = adSize.getHeightInPixels(this)
            adView = AdView(this)
            adView?.adUnitId = bannerId
            adView?.setAdSize(adSize)
            adView?.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Analytics.logEvent("admob_ad_failed_to_load", "error_code" to adError.code.toString(), "error_message" to adError.message)
                    adFailed = true
                }

                override fun onAdLoaded() {
                    Analytics.logEvent("admob_ad_received")
                    if (started) {
                        Analytics.logEvent("admob_ad_received_while_app_active")
                    }
                    adFailed = false
                }
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
            adContainer.addView(adView, params)
        } catch (e: Exception) {
            adFailed = true
            Analytics.logException(e)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onStart() {
        started = true
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // True when at least one of the required permissions is granted
    protected val hasPermissions: Boolean
        get() {
            if (TestMode.isEnabled()) return true
            // Returns as soon as one granted permission is found; the loop falls through to false
            // only when none are granted.
            PermissionUtils.requiredPermissions().forEach { if (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED) return true }
            return false
        }

    fun loadAd() {
        Analytics.log("loadAdMobAd", "canRequestAds" to thermometerApplication.consent().canRequestAds().toString(), hasCrashlytics = true)
        if (adRequested || thermometerApplication.consent().canRequestAds().not()) return
        adRequested = true
        initMobileAds()
        Analytics.logEvent("admob_ad_request")
        try {
            // adView stays null if showBanner was skipped or threw first, so no request is sent,
            // yet adRequested is already true.
            adView?.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            adFailed = true
            Analytics.logException(e)
        }
    }

    protected fun enableHomeUp() {
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * A null location yields null; otherwise only latitude and longitude are copied.
     */
    protected fun toLatLng(location: Location?): LatLng? = if (location == null) null else LatLng(location.latitude, location.longitude)
}
