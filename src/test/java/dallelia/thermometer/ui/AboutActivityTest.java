/*
 * Opens AboutActivity and checks that the window shows the app name and version. It then clicks
 * the view labelled "Privacy policy" and checks that an ACTION_VIEW intent for the policy page was
 * started.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameAndVersionAndOpensPrivacyPolicy() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        View root = activity.getWindow().getDecorView();
        // Texts come from the whole decor view; the list doubles as the failure message, so a
        // failed assert shows what the screen did show.
        List<String> texts = ScreenViews.texts(root);
        assertTrue(texts.toString(), texts.contains("Thermometer"));
        assertTrue(texts.toString(), texts.contains("1.0"));

        ScreenViews.withText(root, "Privacy policy").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The data string is compared exactly, so even a trailing slash matters.
        assertEquals("https://www.app-vendor.example/thermometer-privacy-android/", started.getDataString());
    }
}
