/*
 * Renders the paywall for one placement from the PaywallViewModel held by the activity, passing
 * its billing state into PremiumPaywallContent. The chosen plan lives in a SnapshotState that
 * starts at premium_y. The product list, the init-error flag and the loaded flag are each read
 * through do5.m. Restore, plan picks and purchases all call back into the view model, and each
 * purchase carries the variant. After the content, any billing message except the unavailable one
 * is drawn as text.
 */
package unnamed

import dallelia.thermometer.R
import dallelia.thermometer.ui.PaywallActivity
import com.android.billingclient.api.ProductDetails

/**
 * The paywall screen for a placement: PremiumPaywallContent over the paywall's billing state, with
 * the plan the user picked and the billing message.
 */
class PaywallContent(private val activity: PaywallActivity, private val variant: BillingVariant, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composerObj: Any?, changed: Any?): Any? {
        val composer = composerObj as UiComposer
        val billing = activity.viewModel.value as PaywallViewModel
        // A new state is made only when rememberedValue() returns yc0.a, and it is then stored
        // with updateRememberedValue, so the pick that Action1 writes stays in this one object.
        var plan = composer.rememberedValue()
        if (plan === yc0.a) {
            plan = SnapshotState("premium_y")
            composer.updateRememberedValue(plan)
        }
        @Suppress("UNCHECKED_CAST")
        val selected = plan as SnapshotState<String>
        @Suppress("UNCHECKED_CAST")
        val products = do5.m(billing.productDetails, composer).getValue() as List<ProductDetails>
        // available is the negation of initError, so a start-up failure turns the whole paywall to
        // its unavailable state.
        val available = !(do5.m(billing.initError, composer).getValue() as Boolean)
        val loaded = do5.m(billing.loaded, composer).getValue() as Boolean
        // A product that has not loaded has no key here, so its plan has no price until its
        // details arrive.
        val prices = products.associate { it.productId to it.formattedPrice }
        PremiumPaywallContent(
            0L,
            Action0 { billing.restore() },
            listOf(R.string.weather_for_your_exact_location, R.string.measure_room_temperature_accurately, R.string.outdoor_temperature_precision),
            0f,
            0L,
            selected.getValue(),
            Action1 { selected.setValue(it as String) },
            prices,
            available,
            loaded,
            Action1 { billing.purchase(activity, it as String, variant) },
        ).invoke(ContentPadding(0f, 0f), composer, 0)
        // "Purchases are unavailable" is in the purchase bar already.
        billing.message.value?.takeIf { it != R.string.purchases_are_unavailable }?.let { message ->
            TextBlocks.text(activity.getString(message), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
        }
        return Unit
    }
}
