/*
 * Sets up shared state when the app process starts: it fills the AppContext and Analytics
 * singletons, then configures Firebase Analytics and Crashlytics, activates Adapty and requests a
 * flow for each billing variant. The AppContext fields come first because the later user-property
 * reads go through AppContext accessors. If the Crashlytics component is missing, onCreate returns
 * early, which skips analytics collection, user properties, custom keys, Adapty setup and the flow
 * preload. settings() and consent() read from AppContext, so they depend on onCreate having run.
 */
package dallelia.thermometer

import android.app.Application

import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.FileLocation
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.MeasurementClient
import com.google.firebase.analytics.SetCollectionEnabledTask
import com.google.firebase.crashlytics.CrashlyticsCore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.SetCustomKeysTask

import java.util.Locale

import dallelia.thermometer.helpers.ConsentManager
import unnamed.Analytics
import unnamed.AppContext
import unnamed.AppInfo
import unnamed.AppPreferences
import unnamed.BatteryTemperature
import unnamed.BillingVariant
import unnamed.ExceptionRecorder
import unnamed.FallbackErrorCallback
import unnamed.FlowLoadCallback
import unnamed.UsageTracker
import unnamed.VariantMap

class ThermometerApplication : Application() {
    /** The settings store. */
    fun settings(): AppPreferences = AppContext.preferences()

    /** The ad-consent manager. */
    fun consent(): ConsentManager = AppContext.consentManager

    override fun onCreate() {
        super.onCreate()
        // The AppContext fields are set before anything below reads through AppContext.
        AppContext.application = this
        AppContext.appInfo = AppInfo(this)
        AppContext.consentManager = ConsentManager(this)
        AppContext.battery = BatteryTemperature(this)
        AppContext.preferences = AppPreferences(this)
        AppContext.usageTracker = UsageTracker(this)
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val firebaseApp = FirebaseApp.getInstance()
        firebaseApp.checkNotDeleted()
        // The component lookup can yield null, so the cast is nullable and checked before
        // Crashlytics is stored in Analytics.
        val firebaseCrashlytics = firebaseApp.components.get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
        if (firebaseCrashlytics == null) {
            FirebaseLogger.w("FirebaseCrashlytics component is not present.")
            return
        }
        Analytics.crashlytics = firebaseCrashlytics
        // exceptionLogger is assigned only when Crashlytics is present, so code that reads it can
        // find it unset after the early return.
        Analytics.exceptionLogger = ExceptionRecorder(26.toByte())

        // Enable analytics collection
        val analyticsClient: MeasurementClient = Analytics.firebaseAnalytics.measurementClient
        // Collection is switched on by running a task on the measurement client rather than by a
        // direct setter on FirebaseAnalytics.
        analyticsClient.run(SetCollectionEnabledTask(analyticsClient, true))

        // User properties
        Analytics.firebaseAnalytics.setUserProperty("th_theme", if (AppContext.preferences().getClampedInt(0, Int.MAX_VALUE, "APP_THEME") == 0) "default" else "thermometer hidden")
        Analytics.firebaseAnalytics.setUserProperty("show_indoor", if (AppPreferences.getBooleanPref(AppContext.preferences(), "SHOW_INDOOR", true)) "true" else "false")
        Analytics.firebaseAnalytics.setUserProperty("th_premium", if (AppContext.preferences().isPremium()) "true" else "false")
        Analytics.firebaseAnalytics.setUserProperty("th_package", AppContext.appInfo().packageName)
        // firstLaunch is converted to text through a string template because user properties take
        // only strings.
        Analytics.firebaseAnalytics.setUserProperty("th_first_launch", "${AppContext.usageTracker().firstLaunch}")
        Analytics.firebaseAnalytics.setUserProperty("th_usage_segment", AppContext.usageTracker().userCohort.label)

        // Crashlytics custom keys
        val customKeys = HashMap<String, String>()
        customKeys["locale"] = Locale.getDefault().toString()
        val crashlyticsCore: CrashlyticsCore = Analytics.crashlytics.core
        // The map always holds the locale entry at this point, so the task is always submitted to
        // the common worker.
        if (customKeys.isNotEmpty()) {
            crashlyticsCore.workers.common.submit(SetCustomKeysTask(crashlyticsCore, customKeys, 6.toByte()))
        }

        Adapty.setLogLevel(AdaptyLogLevel.NONE)
        // Observer mode is on, IP and ad-ID collection are off, and no customer user ID is set.
        Adapty.activate(
            applicationContext, AdaptyConfig.Builder("public_live_ADAPTY_API_KEY")
                .withObserverMode(true)
                .withIpAddressCollectionDisabled(true)
                .withAdIdCollectionDisabled(true)
                .withCustomerUserId(null)
                .build()
        )
        Adapty.setFallback(FileLocation.fromAsset("adapty_fallback.json"), FallbackErrorCallback(0.toByte()))

        // Preload the flow of every product
        VariantMap.flows.clear()
        // The flows map is cleared first, then one request is made for each BillingVariant, and
        // each callback is given its own product.
        for (product in BillingVariant.values()) {
            Adapty.getFlow(product.key, callback = FlowLoadCallback(product, 1.toByte()))
        }
    }
}
