/*
 * Adapts the UMP form-dismissed listener to ConsentManager, recording the answer first even when
 * the form failed, so readers of canRequestAds see the latest status.
 */
package unnamed

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import dallelia.thermometer.helpers.ConsentManager

/** Told when the consent form closes: the manager learns of the answer; a form error is logged as a ConsentException. */
class ConsentFormCallback(val manager: ConsentManager) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) = onDismissed(error)

    fun onDismissed(error: FormError?) {
        manager.answered()
        if (error != null) Analytics.logException(ConsentManager.ConsentException(error.message))
    }
}
