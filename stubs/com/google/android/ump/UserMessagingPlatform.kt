// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here), with the members
// the app calls. It answers as a user in a consent region who consents when asked: an update turns
// a status other than OBTAINED into REQUIRED, and the consent form (no UI) turns REQUIRED into
// OBTAINED. The status is kept in shared preferences under consent_status; answers come on the
// main looper. No network is reached.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    @JvmStatic fun getConsentInformation(context: Context) = ConsentInformation(context.applicationContext)

    /**
     * No form is shown and the listener always gets a null error; the library shows the form when
     * consent is required.
     */
    @JvmStatic fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        val info = getConsentInformation(activity)
        onMain {
            if (info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) info.store(ConsentInformation.ConsentStatus.OBTAINED)
            listener.onConsentFormDismissed(null)
        }
    }

    internal fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}

class ConsentInformation internal constructor(context: Context) {
    private val prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE)

    val consentStatus: Int get() = prefs.getInt("consent_status", ConsentStatus.UNKNOWN)

    fun canRequestAds() = consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // The parameters are ignored and onFailure is never called; the library can fail the
        // update.
        UserMessagingPlatform.onMain {
            if (consentStatus != ConsentStatus.OBTAINED) store(ConsentStatus.REQUIRED)
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    internal fun store(status: Int) = prefs.edit().putInt("consent_status", status).apply()

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

object ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
