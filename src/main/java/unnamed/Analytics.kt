/*
 * Routes app events and non-fatal errors to Firebase. Every logEvent overload ends in the
 * three-argument form, which turns the parameters into string values in a Bundle for Analytics.
 * That form can also mirror the event as a Crashlytics log line. isInitialized checks skip each
 * target until its handle is set, and exceptions go through exceptionLogger, so nothing is
 * reported while that is null.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's analytics and crash reporting, over Firebase Analytics and Crashlytics.
 * ThermometerApplication sets the Firebase handles; until then events are dropped.
 */
object Analytics {
    @JvmStatic lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmStatic lateinit var crashlytics: FirebaseCrashlytics
    /** Hands a non-fatal exception to Crashlytics. */
    @JvmStatic var exceptionLogger: ((Throwable) -> Unit)? = null
    @JvmField var firstLaunchLogged = false

    @JvmStatic fun logEvent(name: String) = logEvent(name, null, false)

    /** Logs an event; with crashlytics the event also goes to the Crashlytics log. */
    @JvmStatic @JvmOverloads
    fun logEvent(name: String, params: Map<*, *>?, crashlytics: Boolean = false) {
        if (::firebaseAnalytics.isInitialized) {
            val bundle = Bundle()
            // Keys and values become strings, and a null value is stored as null; mapOf(1 to 2.5)
            // gives key "1" with value "2.5".
            params?.forEach { (key, value) -> bundle.putString(key.toString(), value?.toString()) }
            firebaseAnalytics.logEvent(name, bundle)
        }
        // The Crashlytics line is the name alone, or the name followed by the map's text, such as
        // "refresh {source=button}".
        if (crashlytics) log(if (params == null) name else "$name $params")
    }

    /** Logs with the parameters whose bits are set in defaults left at their defaults (2 params, 4 crashlytics). */
    @JvmStatic fun logEvent(name: String, params: Map<*, *>?, defaults: Int) = logEvent(name, if (defaults and 2 != 0) null else params, false)

    @JvmStatic fun logEventWithDefaults(name: String, params: Map<*, *>?, defaults: Int) = logEvent(name, params, defaults)

    @JvmStatic fun logEvent(name: String, vararg params: Pair<String, Any?>) = logEvent(name, params.toMap(), false)

    /** Logs an event from alternating keys and values. */
    @JvmStatic fun logEventPairs(name: String, vararg keysAndValues: String?) =
        logEvent(name, keysAndValues.toList().chunked(2).filter { it.size == 2 }.associate { it[0] to it[1] }, false)

    /** Logs an event with its parameter, to Crashlytics' log too when hasCrashlytics. */
    @JvmStatic fun log(name: String, param: Pair<String, Any?>, hasCrashlytics: Boolean) = logEvent(name, mapOf(param), hasCrashlytics)

    @JvmStatic fun logException(throwable: Throwable) {
        // A null logger means the exception is reported nowhere.
        exceptionLogger?.invoke(throwable)
    }

    /** Reports a non-fatal error that has only a message. */
    @JvmStatic fun logError(message: String) = logException(Exception(message))

    private fun log(message: String) {
        if (::crashlytics.isInitialized) crashlytics.log(message)
    }
}
