/*
 * Builds the paywall's reusable pieces: a default palette, the app-icon header, price labels,
 * selectable plan cards, link and action buttons, a plan-select callback and the bottom purchase
 * bar. Prices come in as one map from product id to formatted price. priceLabel and planCard turn
 * that map into text, and PurchaseBarContent uses the same map to decide whether Continue is
 * enabled. PlanSelectAction turns its kind byte into one of the three product ids the paywall
 * knows. A link is just an action button whose click starts an ACTION_VIEW intent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import dallelia.thermometer.R

/** The paywall's theme colours (packed ARGB in the upper 32 bits). */
class ColorPalette(@JvmField val backgroundColor: Long)

object ThemeLocals {
    /**
     * shl 32 moves 0xFFFFFFFF into the upper half, giving 0xFFFFFFFF00000000, which is opaque
     * white in the packed form ColorPalette describes.
     */
    @JvmField val colors = UiLocal { ColorPalette(0xFFFFFFFFL shl 32) }
}

/** The paywall's pieces that PremiumPaywallContent lays out. */
object PaywallParts {
    /** The header picture: the app's icon. */
    @JvmStatic fun header(modifier: Modifier?, composer: UiComposer, changed: Int, defaults: Int) {
        val context = composer.j(id.b) as Context
        xy.h(z86.K(context.applicationInfo.icon, composer), null, modifier, null, null, 1f, composer, 0, 0)
    }

    /** A product's price from prices (product id to formatted price) in textRes ("%s per year"); -1: the price alone. */
    @JvmStatic fun priceLabel(prices: Map<*, *>, textRes: Int, productId: String, composer: UiComposer, changed: Int): String {
        // A product missing from prices, or mapped to null, shows as an ellipsis, so a label can
        // be drawn before the products load.
        val price = prices[productId]?.toString() ?: "…"
        return if (textRes == -1) price else xy.O(textRes, arrayOf(price), composer)
    }

    /** A plan to pick: title, price (in subtitleRes when given), description; a border marks it chosen. */
    @JvmStatic fun planCard(titleRes: Int, price: String, subtitleRes: Int, descriptionRes: Int, selected: Boolean, onClick: () -> Any?,
                            composer: UiComposer, changed: Int, defaults: Int) {
        // With subtitleRes 0 the bare price is the second line; otherwise the price fills that
        // resource's placeholder. All three lines are resolved here, before the card's content
        // lambda runs.
        val lines = listOf(xy.N(titleRes, composer), if (subtitleRes != 0) xy.O(subtitleRes, arrayOf(price), composer) else price,
            xy.N(descriptionRes, composer))
        // Only the selected card gets a 2-unit border; the others pass null, so the border alone
        // marks the choice.
        ComposeUi.card(do5.l(hj2.a, true, null, onClick, 0), null, null, null, if (selected) Border(2f, 0L) else null, { _, c, _ ->
            for (line in lines) TextBlocks.text(line, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c as UiComposer, 0, 0, 0)
            Unit
        }, composer, 0, 0)
    }

    /** A text button that opens url in a browser. */
    @JvmStatic fun linkButton(modifier: Modifier?, label: String, url: String, composer: UiComposer, changed: Int) {
        val activity = composer.j(l62.a) as Activity
        actionButton(modifier, label, { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }, composer, changed)
    }

    @JvmStatic fun actionButton(modifier: Modifier?, label: String, onClick: () -> Any?, composer: UiComposer, changed: Int) {
        aa5.e(onClick, modifier, true, null, null, null, { _, c, _ ->
            TextBlocks.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c as UiComposer, 0, 0, 0)
            Unit
        }, composer, 0, 0)
    }
}

/** Picks a plan: kind 0 yearly, 1 monthly, 2 lifetime. */
class PlanSelectAction(private val select: (Any?) -> Any?, private val kind: Byte) : Action0 {
    /**
     * Every kind other than 0 and 1 falls to inapp_premium_2, so any out-of-range byte selects the
     * lifetime product.
     */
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
                         private val purchase: (Any?) -> Any?, private val selectedPlan: String?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as UiComposer
        if (!available) {
            TextBlocks.text(xy.N(R.string.purchases_are_unavailable, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 0)
        } else {
            // Continue stays disabled until the products are loaded and the selected plan has a
            // price. A null selectedPlan finds no entry, so it also keeps the button disabled.
            aa5.e({ purchase.invoke(selectedPlan) }, null, loaded && prices[selectedPlan] != null, null, null, null, { _, c, _ ->
                TextBlocks.text(xy.N(R.string.continue_text, c as UiComposer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, c, 0, 0, 0)
                Unit
            }, composer, 0, 0)
        }
        return Unit
    }
}
