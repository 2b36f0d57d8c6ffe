/*
 * Checks which prompt the usage tracker picks at launch, using fresh trackers over the same stored
 * preferences so that what one tracker keeps only in memory and what it stores can be told apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import dallelia.thermometer.ThermometerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {
    private final ThermometerApplication app = (ThermometerApplication) RuntimeEnvironment.getApplication();

    @Test
    public void paywallComesFirstOncePerSessionAndNeverForPremiumOrWhenSuppressed() {
        UsageTracker tracker = new UsageTracker(app);
        assertEquals(LaunchPrompt.SHOW_PAYWALL, tracker.chooseNextPrompt(false));
        // The same tracker asked again gives NONE, while each new tracker below starts afresh from
        // the stored values.
        assertEquals(LaunchPrompt.NONE, tracker.chooseNextPrompt(false));

        AppPreferences.putBooleanPref(AppContext.preferences(), "PREMIUM_ACTIVE", true);
        assertEquals(LaunchPrompt.NONE, new UsageTracker(app).chooseNextPrompt(false));
        AppPreferences.putBooleanPref(AppContext.preferences(), "PREMIUM_ACTIVE", false);
        assertEquals(LaunchPrompt.NONE, new UsageTracker(app).chooseNextPrompt(true));
    }

    @Test
    public void reviewOnTheFourthCountedLaunchUntilItWasShown() {
        UsageTracker tracker = new UsageTracker(app);
        // Starting from two stored launches and a stored paywall time, one call answers NONE and
        // the next tracker answers SHOW_REVIEW_DIALOG.
        tracker.prefs.edit().putLong("PAYWALL_SHOWN_TIME", System.currentTimeMillis()).putLong("LAUNCHES_WITH_SUCCESSFUL_REFRESHES", 2L).apply();
        assertEquals(LaunchPrompt.NONE, tracker.chooseNextPrompt(false));
        assertEquals(LaunchPrompt.SHOW_REVIEW_DIALOG, new UsageTracker(app).chooseNextPrompt(false));
        tracker.prefs.edit().putLong("REVIEW_DIALOG_SHOWN_TIME", System.currentTimeMillis()).apply();
        assertEquals(LaunchPrompt.NONE, new UsageTracker(app).chooseNextPrompt(false));
    }
}
