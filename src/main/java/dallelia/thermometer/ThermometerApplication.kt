package dallelia.thermometer

import android.app.Application

import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.FileLocation
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import unnamed.a7
import unnamed.ca
import unnamed.e33
import unnamed.eg4
import unnamed.fb
import unnamed.gk0
import unnamed.hd4
import unnamed.ls5
import unnamed.mo1
import unnamed.n5
import unnamed.nh1
import unnamed.po5
import unnamed.qx
import unnamed.ri0
import unnamed.ue0
import unnamed.wm
import unnamed.y41
import unnamed.y6
import unnamed.z41
import unnamed.z6

class ThermometerApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The nh1 fields are set before anything below reads through nh1.
        nh1.a = this
        nh1.b = wm(this)
        nh1.c = e33(this)
        nh1.d = hd4(this)
        nh1.e = ue0(this)
        nh1.f = qx(this)
        fb.a = FirebaseAnalytics.getInstance(this)
        val firebaseApp = y41.b()
        firebaseApp.a()
        val firebaseCrashlytics = firebaseApp.d.a(z41::class.java) as z41?
        if (firebaseCrashlytics == null) {
            eg4.m("FirebaseCrashlytics component is not present.")
            // Without Crashlytics the method ends here, so enabling analytics, user properties,
            // Crashlytics keys, Adapty activation and flow preloading are all skipped.
            return
        }
        fb.b = firebaseCrashlytics
        fb.c = mo1(26.toByte())

        // Enable analytics collection
        val analyticsClient: ls5 = fb.a.a
        analyticsClient.c(po5(analyticsClient, true))

        // User properties
        fb.a.a("th_theme", if (nh1.e().p(0, Int.MAX_VALUE, "APP_THEME") == 0) "default" else "thermometer hidden")
        fb.a.a("show_indoor", if (e33.n(nh1.e(), "SHOW_INDOOR", true)) "true" else "false")
        fb.a.a("th_premium", if (nh1.e().u()) "true" else "false")
        fb.a.a("th_package", nh1.b().d as String)
        fb.a.a("th_first_launch", "${nh1.f().f}")
        fb.a.a("th_usage_segment", nh1.f().e.a)

        // Crashlytics custom keys
        val customKeys = HashMap<String, String>()
        customKeys["locale"] = Locale.getDefault().toString()
        val crashlyticsCore: ri0 = fb.b.a
        if (customKeys.isNotEmpty()) {
            (crashlyticsCore.o.b as gk0).a(ca(crashlyticsCore, customKeys, 6.toByte()))
        }

        Adapty.setLogLevel(AdaptyLogLevel.NONE)
        // Observer mode leaves purchase handling to the app, and Adapty only records transactions.
        // A null customer user ID keeps the profile anonymous.
        Adapty.activate(
            applicationContext, AdaptyConfig.Builder("public_live_ADAPTY_API_KEY")
                .withObserverMode(true)
                .withIpAddressCollectionDisabled(true)
                .withAdIdCollectionDisabled(true)
                .withCustomerUserId(null)
                .build()
        )
        // The bundled asset is used when Adapty cannot reach its servers.
        Adapty.setFallback(FileLocation.fromAsset("adapty_fallback.json"), y6(0.toByte()))

        // Preload the flow of every product
        z6.a.clear()
        for (product in a7.j) {
            Adapty.getFlow(product.a, callback = n5(product, 1.toByte()))
        }
    }
}
