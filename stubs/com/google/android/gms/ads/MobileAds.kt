// Stand-in for Google Mobile Ads (play-services-ads, not served here), with the members BaseActivity
// and the main screen's banner (xy.a) call: it records the set-up the app sends, an AdView is a plain
// placeholder that shows "Ad", and every request loads (onAdLoaded on the main looper). No network is
// reached.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

object MobileAds {
    @JvmStatic var initialized = false
        private set
    private var configuration: RequestConfiguration? = null

    @JvmStatic fun initialize(context: Context) {
        initialized = true
    }

    @JvmStatic fun setRequestConfiguration(configuration: RequestConfiguration) {
        this.configuration = configuration
    }

    /**
     * Null until the app sets a configuration; the library returns a default one.
     */
    @JvmStatic fun getRequestConfiguration() = configuration
}

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var ids: List<String> = emptyList()
        fun setTestDeviceIds(ids: List<String>) = apply { this.ids = ids }
        fun build() = RequestConfiguration(ids)
    }
}

/** A banner size in dp. */
class AdSize(val width: Int, val height: Int) {
    fun getHeightInPixels(context: Context): Int = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        /** Anchored adaptive banner: 50 dp high on phones, 90 dp on screens 728 dp wide or more. */
        @JvmStatic fun getPortraitAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, if (width >= 728) 90 else 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class LoadAdError(val code: Int, val message: String)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

/** A placeholder banner: empty until an ad loads, then the word "Ad". */
class AdView(context: Context) : TextView(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var size: AdSize? = null
    var requests = 0
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    fun getAdSize(): AdSize? = size

    /**
     * Every request loads and onAdFailedToLoad is never called, unlike the library, where a
     * request can fail.
     */
    fun loadAd(request: AdRequest) {
        requests++
        Handler(Looper.getMainLooper()).post {
            text = "Ad"
            adListener?.onAdLoaded()
        }
    }

    fun pause() {}
    fun resume() {}
    fun destroy() {
        adListener = null
    }
}
