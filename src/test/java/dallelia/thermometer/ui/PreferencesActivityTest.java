/*
 * Exercises the settings screen against a local stats server started before each test and stopped
 * after it, with a sticky battery broadcast giving the indoor sensor a reading. Clicks go straight
 * to the view or its parent, and each choice is checked in the preferences held by AppContext and
 * in the activity's result code. The map test plays the map screen's part by storing a place
 * itself and delivering RESULT_OK.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kotlin.Pair;
import server.StatsServer;
import unnamed.AppContext;
import unnamed.SavedLocation;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
    private StatsServer server;
    private PreferencesActivity activity;

    @Before
    public void open() {
        server = StatsServer.startForApp();
        // A battery at 30 °C: the indoor sensor has a reading, so the screen offers the adjustment.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
    }

    @After
    public void close() {
        server.stop();
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private void click(String text) {
        View view = ScreenViews.withText(root(), text);
        assertNotNull(text + " in " + ScreenViews.texts(root()), view);
        (view.isClickable() ? view : (View) view.getParent()).performClick();
    }

    /**
     * Depth-first search: the view itself when it is a picker, else the first picker among its
     * children in order; a null or non-group view with no picker gives null.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker picker = firstPicker(((ViewGroup) view).getChildAt(i));
            if (picker != null) {
                return picker;
            }
        }
        return null;
    }

    private SharedPreferences store() {
        return AppContext.preferences().preferences;
    }

    @Test
    public void fahrenheitIsStoredAndRefreshesTheMainScreen() {
        assertTrue(ScreenViews.texts(root()).contains("Temperature units"));
        click("°F");
        assertFalse(store().getBoolean("IS_CELSIUS", true));
        // The change is reported back through RESULT_OK; the test does not look at the main screen
        // itself.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void precisionIsStored() {
        click("More precise (25.1°)");
        assertTrue(store().getBoolean("SHOW_DECIMALS", false));
    }

    @Test
    public void calibrationStoresTheOffsetAndReportsIt() throws Exception {
        click("Adjust indoor temperature");
        // The first picker found under the view tagged calibration is the one moved by two below.
        NumberPicker whole = firstPicker(root().findViewWithTag("calibration"));
        // The listener is called directly with the old and new values, as a user scroll would,
        // because setting a NumberPicker's value does not notify it.
        shadowOf(whole).getOnValueChangeListener().onValueChange(whole, whole.getValue(), whole.getValue() + 2);
        click("OK");
        // The sensor's 30 °C gives a room estimate of 27.5 °C; the user reads 2 degrees more.
        assertEquals(2.0f, store().getFloat("TEMPERATURE_ADJUSTMENT", 0f), 0.01f);
        assertEquals(2, store().getInt("ADJUSTMENT_FORMULA_VERSION", 0));
        // A null here fails the test with no report sent; the report must carry the device model
        // under mod.
        List<Pair<String, String>> report = server.nextReport(10);
        assertNotNull("no report sent", report);
        assertTrue(report.toString(), report.contains(new Pair<>("mod", android.os.Build.MODEL)));
        // Runs main-thread work the calibration left queued before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void placePickedOnTheMapShowsAndRefreshesTheMainScreen() {
        click("Location for outdoor weather");
        root().findViewWithTag("pickOnMap").performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), started.intent.getComponent().getClassName());
        // MapActivity stores the chosen place, then ends with RESULT_OK.
        AppContext.preferences().setCustomLocation(new SavedLocation(48.8, 2.12, "Versailles, Île-de-France, France"));
        // The result reaches the activity as if MapActivity had returned, and the screen must then
        // reread the stored place and show its name.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(ScreenViews.texts(root()).toString(), ScreenViews.texts(root()).contains("Versailles, Île-de-France, France"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
