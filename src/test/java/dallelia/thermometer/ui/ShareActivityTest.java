/*
 * Checks the share screen, which takes its snapshot from the static AppContext.shareState rather
 * than from its intent. Each test sets that field before setup, and the after-hook clears it so no
 * snapshot reaches the next test.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppContext;
import unnamed.CurrentWeather;
import unnamed.ForecastInfo;
import unnamed.ShareSnapshot;
import unnamed.TemperatureUnit;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @After
    public void clear() {
        AppContext.shareState = null;
    }

    @Test
    public void showsTheSnapshotAndSharesItAsText() {
        // 21.4 and 19.0 in Celsius must show as 21°C and Feels like 19°C, so the assertions rely
        // on whole-degree display.
        AppContext.shareState = new ShareSnapshot(TemperatureUnit.CELSIUS, "HH:mm", "Oslo",
                new CurrentWeather(21.4, 19.0), true, new ForecastInfo(12.0, 23.0));
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        View root = activity.getWindow().getDecorView();
        List<String> texts = ScreenViews.texts(root);
        assertTrue(texts.toString(), texts.contains("Oslo"));
        assertTrue(texts.toString(), texts.contains("21°C"));
        assertTrue(texts.toString(), texts.contains("Feels like 19°C"));

        ScreenViews.withText(root, "Share").performClick();
        // Share starts a chooser wrapping an ACTION_SEND intent, whose text must carry both the
        // temperature and the place name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("21°C") && text.contains("Oslo"));
    }

    @Test
    public void withoutASnapshotItFinishes() {
        // With shareState null the screen ends at once.
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        assertTrue(activity.isFinishing());
    }
}
