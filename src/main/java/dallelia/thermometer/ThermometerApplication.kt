package dallelia.thermometer

import android.app.Application

import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.FileLocation
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import dallelia.thermometer.helpers.ConsentManager
import unnamed.Analytics
import unnamed.AppContext
import unnamed.AppInfo
import unnamed.AppPreferences
import unnamed.BatteryTemperature
import unnamed.BillingVariant
import unnamed.UsageTracker
import unnamed.VariantMap
import unnamed.ca
import unnamed.eg4
import unnamed.gk0
import unnamed.ls5
import unnamed.mo1
import unnamed.n5
import unnamed.po5
import unnamed.ri0
import unnamed.y41
import unnamed.y6
import unnamed.z41

class ThermometerApplication : Application() {
    /** The settings store. */
    fun settings(): AppPreferences = AppContext.e()

    /** The ad-consent manager. */
    fun consent(): ConsentManager = AppContext.c

    override fun onCreate() {
        super.onCreate()
        // The AppContext fields are set before anything below reads through AppContext.
        AppContext.application = this
        AppContext.b = AppInfo(this)
        AppContext.c = ConsentManager(this)
        AppContext.d = BatteryTemperature(this)
        AppContext.e = AppPreferences(this)
        AppContext.f = UsageTracker(this)
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val firebaseApp = y41.b()
        firebaseApp.a()
        val firebaseCrashlytics = firebaseApp.d.a(z41::class.java) as z41?
        if (firebaseCrashlytics == null) {
            eg4.m("FirebaseCrashlytics component is not present.")
            // Without Crashlytics the method ends here, so enabling analytics, user properties,
            // Crashlytics keys, Adapty activation and flow preloading are all skipped.
            return
        }
        Analytics.crashlytics = firebaseCrashlytics
        Analytics.exceptionLogger = mo1(26.toByte())

        // Enable analytics collection
        val analyticsClient: ls5 = Analytics.firebaseAnalytics.a
        analyticsClient.c(po5(analyticsClient, true))

        // User properties
        Analytics.firebaseAnalytics.a("th_theme", if (AppContext.e().getClampedInt(0, Int.MAX_VALUE, "APP_THEME") == 0) "default" else "thermometer hidden")
        Analytics.firebaseAnalytics.a("show_indoor", if (AppPreferences.getBooleanPref(AppContext.e(), "SHOW_INDOOR", true)) "true" else "false")
        Analytics.firebaseAnalytics.a("th_premium", if (AppContext.e().isPremium()) "true" else "false")
        Analytics.firebaseAnalytics.a("th_package", AppContext.b().packageName)
        Analytics.firebaseAnalytics.a("th_first_launch", "${AppContext.f().firstLaunch}")
        Analytics.firebaseAnalytics.a("th_usage_segment", AppContext.f().userCohort.label)

        // Crashlytics custom keys
        val customKeys = HashMap<String, String>()
        customKeys["locale"] = Locale.getDefault().toString()
        val crashlyticsCore: ri0 = Analytics.crashlytics.a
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
        VariantMap.flows.clear()
        for (product in BillingVariant.values()) {
            Adapty.getFlow(product.key, callback = n5(product, 1.toByte()))
        }
    }
}
