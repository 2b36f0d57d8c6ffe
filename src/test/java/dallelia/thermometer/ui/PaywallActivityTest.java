/*
 * Checks the paywall screen against a billing client whose products, purchase results and launched
 * flows are set and read through static calls. Each test registers what it needs, opens the
 * activity from the bottom_banner place and presses buttons by their text. The static billing
 * state is reset before and after every test, and recorded Crashlytics errors are cleared
 * afterwards, so nothing leaks between tests.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import dallelia.thermometer.billing.BillingException;
import unnamed.Analytics;
import unnamed.AppContext;

@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {
    private PaywallActivity activity;

    @Before
    public void reset() {
        BillingClient.reset();
    }

    @After
    public void forget() {
        BillingClient.reset();
        // Crashlytics' stand-in outlives a test.
        Analytics.crashlytics.recorded.clear();
    }

    /**
     * Two subscriptions with one offer each and a one-time product with no offer list; these
     * prices are the ones the first test expects with per year, per month and once.
     */
    private static void registerProducts() {
        List<ProductDetails.SubscriptionOfferDetails> offer = Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer"));
        BillingClient.registerProduct(new ProductDetails("premium_y", BillingClient.ProductType.SUBS, "Yearly", "€9.99", offer));
        BillingClient.registerProduct(new ProductDetails("premium_m", BillingClient.ProductType.SUBS, "Monthly", "€1.99", offer));
        BillingClient.registerProduct(new ProductDetails("inapp_premium_2", BillingClient.ProductType.INAPP, "Lifetime", "€19.99", null));
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaywallActivity.class).putExtra("place", "bottom_banner");
        activity = Robolectric.buildActivity(PaywallActivity.class, intent).setup().get();
        // Idles after setup so work the activity posted while starting has run before any text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        return ScreenViews.texts(activity.getWindow().getDecorView());
    }

    private void click(String text) {
        // Idles first as well, so a plan chosen by the previous click has updated the screen
        // before this view is looked up and its enabled state checked.
        shadowOf(Looper.getMainLooper()).idle();
        View view = ScreenViews.withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(), view);
        View clickable = view.isClickable() ? view : (View) view.getParent();
        assertTrue(text, clickable.isEnabled());
        clickable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePlansAndBuysTheChosenOne() {
        registerProducts();
        open();
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("€9.99 per year"));
        assertTrue(texts.toString(), texts.contains("€1.99 per month"));
        assertTrue(texts.toString(), texts.contains("€19.99 once"));
        assertTrue(texts.toString(), texts.contains("Restore purchases"));

        click("Monthly");
        click("Continue");
        // Continue launches the flow for the plan picked last: picking Monthly gives premium_m,
        // while the purchase test below, which picks nothing, gets premium_y.
        assertEquals(Collections.singletonList("premium_m"), BillingClient.getLaunchedFlows());
    }

    @Test
    public void withoutProductsPurchasesAreUnavailable() {
        open();
        // Right after opening, the tries have not run out, so the message must not show yet.
        assertFalse(texts().contains("Purchases are unavailable"));
        // Four tries, two seconds apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds covers every try, and the message must appear exactly once, so a later try
        // must not add a second copy.
        assertEquals(texts().toString(), 1, Collections.frequency(texts(), "Purchases are unavailable"));
    }

    @Test
    public void anUnverifiedPurchaseDoesNotMakeThePremium() throws Exception {
        registerProducts();
        BillingClient.registerPurchaseResult("premium_y", new Purchase(
                "{\"productId\":\"premium_y\",\"purchaseToken\":\"t\",\"purchaseState\":0}", "c2lnbmF0dXJl"));
        open();
        click("Continue");
        assertEquals(Collections.singletonList("premium_y"), BillingClient.getLaunchedFlows());
        // The billing manager checks the purchase off the main thread: the receipt check turns it down.
        long end = System.currentTimeMillis() + 5000;
        // Polls in real time, up to five seconds every 20 ms, because the check runs on another
        // thread that idling the Robolectric looper does not drive.
        while (Analytics.crashlytics.recorded.stream().noneMatch(e -> e instanceof BillingException) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Analytics.crashlytics.recorded.stream().anyMatch(e -> e instanceof BillingException));
        // The key must exist, showing the outcome was written, while isPremium must still be
        // false.
        assertTrue(AppContext.preferences().preferences.contains("PREMIUM_ACTIVE"));
        assertFalse(AppContext.preferences().isPremium());
    }
}
