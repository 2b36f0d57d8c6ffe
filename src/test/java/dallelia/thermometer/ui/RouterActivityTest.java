/*
 * Checks that the launch screen forwards to onboarding on a first launch and to the main screen
 * once the onboarding flag is stored, finishing itself in both cases.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContext;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    @Test
    public void firstLaunchGoesToOnboarding() {
        // Robolectric starts each test with fresh application state, so no setup is needed for a
        // first launch.
        assertTrue(AppContext.usageTracker().firstLaunch);
        RouterActivity activity = Robolectric.setupActivity(RouterActivity.class);
        assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedOnboardingGoesToMain() {
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        AppContext.usageTracker().prefs.edit().putBoolean("ONBOARDING_FINISHED", true).commit();
        RouterActivity activity = Robolectric.setupActivity(RouterActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
