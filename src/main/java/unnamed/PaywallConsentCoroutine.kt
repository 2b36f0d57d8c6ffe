package unnamed

import dallelia.thermometer.ui.MainActivity
import dallelia.thermometer.ui.PaywallActivity

import android.content.Intent

import androidx.core.content.edit
import com.adapty.Adapty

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
        val sp = AppContext.settings().prefs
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
        if (AppContext.billing().isPremium() || AppFlags.isTestRun)
            return

        val info = manager.consentInfo()
        // When no status is available, 0 is used, so no form is requested.
        val status = if (info.isStatusAvailable()) info.storage.prefs.getInt("consent_status", 0) else 0
        // 2: consent is required but not given yet
        if (status != 2 || manager.formRequested) return
        // Set before any early return below, so later calls stop at the check above even when the
        // form is not required or fails to load.
        manager.formRequested = true

        val callback = ConsentFormCallback(manager)
        val component = ConsentState.get(activity)
        // No form needed: the callback is dismissed with a null error and nothing is loaded.
        if (component.consentInfoProvider.get().isFormNotRequired()) {
            callback.onDismissed(null)
            return
        }

        component.requestLogProvider.get().timestamps.get().add(System.currentTimeMillis())
        val loader = component.formLoaderProvider.get()
        MainThread.check()
        val onLoaded = FormShowListener(activity, callback)
        val onFailure = ConsentAction(callback, 21)
        MainThread.check()
        val config = loader.pendingConfig.get()
        // Without a pending config, failure goes through the same listener as a load failure, with
        // code 3.
        if (config == null) {
            onFailure.onFailure(PlatformError(3, "No available form can be built.").toFormError())
            return
        }

        // Wire up the providers that build the consent form from the loaded configuration
        val formState = loader.stateProvider.get().state
        val contextProvider = CachedProvider.of(ConsentAction(formState.appProvider, 22))
        val configProvider = InstanceProvider(config)
        val formProvider = DelegateProvider()
        val bridge = FormBridge(
            formState.appProvider,
            contextProvider,
            formState.webViewProvider,
            formState.formSettings,
            formProvider,
            formState.handlerProvider
        )
        val handler = FormHandler(contextProvider, bridge, 2)
        val factory = CachedProvider.of(
            FormFactory(
                formState.appProvider,
                formState.executorProvider,
                contextProvider,
                formState.handlerProvider,
                configProvider,
                handler,
                formState.requestLogProvider
            )
        )
        // The delegate is assigned once; a provider that already has one goes to failAlreadySet.
        if (formProvider.delegate == null) {
            formProvider.delegate = factory
            val form = formProvider.get()
            form.showOnLoad = true
            form.load(onLoaded, onFailure)
        } else {
            Errors.failAlreadySet()
        }
    }
}
