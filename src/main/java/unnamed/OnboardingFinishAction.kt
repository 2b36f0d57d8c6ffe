/*
 * Completes onboarding in one of two ways chosen by the kind byte given at construction. Kind 0
 * starts a LaunchTask coroutine in the activity's lifecycle scope. Any other value marks
 * onboarding finished, records when and in which app version the paywall was shown, bumps the
 * auto-show counter and logs analytics and the Adapty flow. It then opens PaywallActivity with
 * place "auto_onboarding" and finishes the onboarding activity.
 */
package unnamed

import dallelia.thermometer.ui.OnboardingActivity
import dallelia.thermometer.ui.PaywallActivity
import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.models.AdaptyFlow
import kotlinx.coroutines.launch

class OnboardingFinishAction(
    private val activity: OnboardingActivity,
    private val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0.toByte() ->
                with(activity) {
                    lifecycleScope.launch(block = LaunchTask(this, null, 10))
                }
            else -> {
                AppContext.usageTracker().prefs.edit {
                    putBoolean("ONBOARDING_FINISHED", true)
                }
                val preferences = AppContext.usageTracker().prefs
                preferences.edit {
                        putLong("PAYWALL_SHOWN_TIME", System.currentTimeMillis())
                        putLong("PAYWALL_SHOWN_VERSION", AppContext.appInfo().versionCode)
                    }
                // The counter is read back after the previous edit and incremented, so a missing
                // key yields 1 on the first automatic show.
                preferences.edit {
                        putLong("PAYWALL_AUTO_SHOWN_COUNT", preferences.getLong("PAYWALL_AUTO_SHOWN_COUNT", 0) + 1)
                    }
                Analytics.logEvent("pw_ob", null)
                // A missing or null flow entry only skips the Adapty log; the paywall still opens.
                val flow = VariantMap.flows[BillingVariant.AUTO_ONBOARDING] as AdaptyFlow?
                if (flow != null) Adapty.logShowFlow(flow)
                with (activity) {
                    startActivity(
                        Intent(this, PaywallActivity::class.java)
                            .putExtra("place", "auto_onboarding")
                    )
                    // Finishing after starting the paywall removes onboarding from the back stack,
                    // so pressing back from the paywall does not return to it.
                    finish()
                }
            }
        }
    }
}
