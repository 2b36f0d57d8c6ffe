package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import dallelia.thermometer.R

/** The paywall's theme colours (packed ARGB in the upper 32 bits). */
class ColorPalette(@JvmField val backgroundColor: Long)

object ThemeLocals {
    @JvmField val colors = UiLocal { ColorPalette(0xFFFFFFFFL shl 32) }
}

/** The paywall's pieces that PremiumPaywallContent lays out. */
object PaywallParts {
    /** The header picture: the app's icon. */
    @JvmStatic fun header(modifier: kj2?, composer: UiComposer, changed: Int, defaults: Int) {
        val context = composer.j(id.b) as Context
        xy.h(z86.K(context.applicationInfo.icon, composer), null, modifier, null, null, 1f, composer, 0, 0)
    }

    /** A product's price from prices (product id to formatted price) in textRes ("%s per year"); -1: the price alone. */
    @JvmStatic fun priceLabel(prices: Map<*, *>, textRes: Int, productId: String, composer: UiComposer, changed: Int): String {
        val price = prices[productId]?.toString() ?: "…"
        return if (textRes == -1) price else composer.context.getString(textRes, price)
    }

    /** A plan to pick: title, price (in subtitleRes when given), description; selected when chosen. */
    @JvmStatic fun planCard(titleRes: Int, price: String, subtitleRes: Int, descriptionRes: Int, selected: Boolean, onClick: zb1,
                            composer: UiComposer, changed: Int, defaults: Int) {
        val context = composer.context
        val card = uiButton(composer, null, true, { onClick.invoke() }) {
            for (line in listOf(context.getString(titleRes), if (subtitleRes != 0) context.getString(subtitleRes, price) else price,
                    context.getString(descriptionRes))) {
                TextBlocks.text(line, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
            }
        }
        card.showSelected(selected)
    }

    /** A text button that opens url in a browser. */
    @JvmStatic fun linkButton(modifier: kj2?, label: String, url: String, composer: UiComposer, changed: Int) {
        val activity = composer.activity
        actionButton(modifier, label, zb1 { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }, composer, changed)
    }

    @JvmStatic fun actionButton(modifier: kj2?, label: String, onClick: zb1, composer: UiComposer, changed: Int) {
        uiButton(composer, modifier, true, { onClick.invoke() }) {
            TextBlocks.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
        }
    }
}

/** Picks a plan: kind 0 yearly, 1 monthly, 2 lifetime. */
class PlanSelectAction(private val select: bc1, private val kind: Byte) : Action0 {
    override fun invoke(): Any? = select.invoke(
        when (kind.toInt()) {
            0 -> "premium_y"
            1 -> "premium_m"
            else -> "inapp_premium_2"
        }
    )
}

/**
 * The paywall's bottom bar: "Purchases are unavailable" when billing is not available, else
 * Continue, which buys the selected plan (enabled once the products are loaded and the plan has a
 * price).
 */
class PurchaseBarContent(private val available: Boolean, private val loaded: Boolean, private val prices: Map<*, *>,
                         private val purchase: bc1, private val selectedPlan: String?) : pc1 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as UiComposer
        val context = composer.context
        if (!available) {
            TextBlocks.text(context.getString(R.string.purchases_are_unavailable), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 0)
        } else {
            uiButton(composer, null, loaded && prices[selectedPlan] != null, { purchase.invoke(selectedPlan) }) {
                TextBlocks.text(context.getString(R.string.continue_text), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 0)
            }
        }
        return Unit
    }
}
