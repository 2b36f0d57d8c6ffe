/*
 * Drives the onboarding screens under Robolectric by finding views by their shown text, clicking
 * them and draining the main looper, then checks where the last page leads. Every helper searches
 * the decor view of the activity field, so a test must set that field up before calling any of
 * them.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppContext;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    private OnboardingActivity activity;

    private List<String> texts() {
        return ScreenViews.texts(activity.getWindow().getDecorView());
    }

    private View clickable(String text) {
        View view = ScreenViews.withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(), view);
        // A label inside a button is often not clickable itself, so the search falls back to the
        // label's direct parent; that parent is returned even when it is not clickable either.
        return view.isClickable() ? view : (View) view.getParent();
    }

    private void click(String text) {
        View view = clickable(text);
        assertTrue(text, view.isEnabled());
        view.performClick();
        // Idling the main looper runs whatever the click posted, so the next texts() call already
        // sees the new page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesLeadToThePaywall() {
        activity = Robolectric.setupActivity(OnboardingActivity.class);
        assertTrue(texts().toString(), texts().contains("Your pocket weather station"));
        assertTrue(texts().toString(), texts().contains("Trusted by millions of users"));

        click("Continue");
        assertTrue(texts().toString(), texts().contains("Measure room temperature accurately"));
        click("Continue");
        assertTrue(texts().toString(), texts().contains("Weather for your exact location"));

        // The last page's Continue waits for a location choice.
        assertFalse(clickable("Continue").isEnabled());
        click("I'll pick a location manually");
        click("Continue");

        // This is the same flag RouterActivityTest stores to skip onboarding, so finishing here is
        // what sends later launches straight to the main screen.
        assertTrue(AppContext.usageTracker().prefs.getBoolean("ONBOARDING_FINISHED", false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("auto_onboarding", started.getStringExtra("place"));
        assertTrue(activity.isFinishing());
    }
}
