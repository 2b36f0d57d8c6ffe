package unnamed

import dallelia.thermometer.ui.MainActivity
import dallelia.thermometer.ui.PaywallActivity

import android.content.Intent

import androidx.core.content.edit
import com.adapty.Adapty
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Work started from [MainActivity]: variant 0 shows the paywall automatically,
 * any other variant asks for ad consent when it is still required.
 */
class PaywallConsentContext(
    private val activity: MainActivity,
    private val variant: Byte
) : suspend () -> Unit {
    override suspend fun invoke() = when (variant.toInt()) {
        0 -> showAutoPaywall()
        else -> requestConsentForm()
    }

    private fun showAutoPaywall() {
        val sp = AppContext.usageTracker().prefs
        // Time and version go in their own edit, before the count is read and bumped.
        sp.edit {
            putLong("PAYWALL_SHOWN_TIME", System.currentTimeMillis())
            putLong("PAYWALL_SHOWN_VERSION", AppContext.appInfo().versionCode)
        }

        // The count starts at 0, so the first automatic show stores 1 and maps to AUTO_1, the
        // second to AUTO_2, and every later one to AUTO_3_PLUS.
        val autoShownCount: Long = sp.getLong("PAYWALL_AUTO_SHOWN_COUNT", 0) + 1
        sp.edit {
            putLong("PAYWALL_AUTO_SHOWN_COUNT", autoShownCount)
        }

        val placement = when (autoShownCount) {
            1L -> BillingVariant.AUTO_1
            2L -> BillingVariant.AUTO_2
            else -> BillingVariant.AUTO_3_PLUS
        }
        Analytics.logEvent(placement.eventName, null)
        // The flow is logged only for placements that have an entry in VariantMap.flows; the
        // paywall still opens without one.
        VariantMap.flows[placement]?.let { Adapty.logShowFlow(it) }
        val i = Intent(activity, PaywallActivity::class.java)
            .putExtra("place", placement.placement)
        activity.startActivity(i)
    }

    private fun requestConsentForm() {
        val manager = AppContext.consentManager()
        // Premium users and test runs never reach the consent form.
        if (AppContext.preferences().isPremium() || DemoLocations.isTestRun)
            return

        val info = manager.consentInfo()
        // When no status is available, 0 is used, so no form is requested.
        val status = info.consentStatus
        if (status != ConsentInformation.ConsentStatus.REQUIRED || manager.formRequested) return
        // Set before the form is asked for, so later calls stop at the check above even when the
        // form is not required or fails to load.
        manager.formRequested = true

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormCallback(manager))
    }
}
