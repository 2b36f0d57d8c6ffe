/*
 * These Robolectric tests check what application start and the install referrer leave in the
 * recording objects that Analytics exposes. The first test reads the user properties, the locale
 * crash key, the fallback flow for each billing placement and the onboarding flag that start-up
 * wrote. The second sends ReferrerReceiver a referrer broadcast and expects one "installed" event
 * whose params hold the referrer split into its utm parameters. It then expects an intent without
 * the extra to log nothing and record no error.
 */
package dallelia.thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.BillingVariant;
import unnamed.VariantMap;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshStartSetsUserPropertiesCrashKeysAndFlows() {
        // Robolectric creates the application before the test body runs, so its start-up work has
        // already filled the values read below.
        ThermometerApplication app = (ThermometerApplication) RuntimeEnvironment.getApplication();
        Map<String, String> properties = Analytics.firebaseAnalytics.userProperties;
        assertEquals("default", properties.get("th_theme"));
        assertEquals("true", properties.get("show_indoor"));
        assertEquals("false", properties.get("th_premium"));
        assertEquals(app.getPackageName(), properties.get("th_package"));
        assertEquals("true", properties.get("th_first_launch"));
        assertEquals("new", properties.get("th_usage_segment"));
        assertEquals(Locale.getDefault().toString(), Analytics.crashlytics.core.customKeys.get("locale"));
        // Every placement needs a flow, and each flow's variation id must be "fallback-" followed
        // by that placement's key. A missing flow fails the test with a NullPointerException.
        for (BillingVariant placement : BillingVariant.values()) {
            assertEquals("fallback-" + placement.key, VariantMap.flows.get(placement).getVariationId());
        }
        // The default is true, so this passes only when the key is actually stored as false.
        assertFalse(AppContext.usageTracker().prefs.getBoolean("ONBOARDING_FINISHED", true));
    }

    @Test
    public void referrerIsLoggedWithItsParameters() {
        ThermometerApplication app = (ThermometerApplication) RuntimeEnvironment.getApplication();
        // Counts are taken first, so the asserts measure only what this receiver call adds,
        // whatever start-up logged before.
        int before = Analytics.firebaseAnalytics.eventNames.size();
        int errorsBefore = Analytics.crashlytics.recorded.size();
        new ReferrerReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=a&utm_medium=b"));
        assertEquals(before + 1, Analytics.firebaseAnalytics.eventNames.size());
        // The new event sits at index before, right after the ones already present.
        assertEquals("installed", Analytics.firebaseAnalytics.eventNames.get(before));
        android.os.Bundle params = Analytics.firebaseAnalytics.eventParams.get(before);
        assertEquals("utm_source=a&utm_medium=b", params.getString("referrer"));
        assertEquals("a", params.getString("utm_source"));
        assertEquals("b", params.getString("utm_medium"));

        // With no "referrer" extra, the receiver must add no event and no recorded error.
        new ReferrerReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER"));
        assertEquals(before + 1, Analytics.firebaseAnalytics.eventNames.size());
        assertEquals(errorsBefore, Analytics.crashlytics.recorded.size());
    }
}
