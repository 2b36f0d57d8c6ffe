/*
 * These tests run the main screen against the loopback weather server, which is started before and
 * stopped after each test. lastLocation grants location permission and plants a GPS fix, and
 * idleUntil advances the main looper while the fetch runs on its own thread. The tests compare the
 * screen with the server's last answer: temperature and place, pressure and wind in the stored
 * units, the settings offer after a refused permission, a single fetch despite refresh, the menu's
 * settings entry, and the banner from consent to premium. lastStartedScreen and clickable turn
 * started intents and tagged views into what the asserts need.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import com.google.android.gms.ads.AdView;

import dallelia.thermometer.helpers.ConsentManager;
import server.WeatherServer;
import unnamed.AppContext;
import unnamed.ForecastFactory;
import unnamed.WeatherAction;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh server for each test, so request counts and last answers start from zero.
     */
    private WeatherServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = WeatherServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its delays) until done holds; the fetch itself runs on another thread. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 300 rounds give 30 s of looper clock and about 3 s of real time. It returns false rather
        // than hanging, so the caller's assertTrue reports the timeout.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked after each idle, so a condition that already holds still costs one 100 ms
            // step.
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    private void lastLocation(double latitude, double longitude) {
        // Both permissions are granted, so the fix can be read whichever one the app checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, so it is a recent location.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void showsTheServersTemperatureAndTheLocationName() throws Exception {
        lastLocation(50.0875, 14.4213);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // Waiting for the weather first makes getLastAnswer hold the answer to this screen's
        // request.
        assertTrue(idleUntil(() -> activity.getMainViewModel().currentWeather() != null));
        JSONObject current = server.getLastAnswer().getJSONObject("current");
        // The expected text is built with the app's own formatter, so the test follows its
        // formatting rather than copying it.
        String shown = ForecastFactory.temperature(current.getDouble("temp"), true, false).text;
        // The geocoder knows no address here, so the place is named by its coordinates.
        assertTrue(idleUntil(() -> ScreenViews.texts(root).contains(shown) && ScreenViews.texts(root).contains("50.1, 14.4")));
        // A zero delta works because the shown value is the server's double, passed through
        // unchanged.
        assertEquals(current.getDouble("temp"), activity.getMainViewModel().currentWeather().conditions.temperature, 0.0);
        // The refreshing flag must be back to false once the load is done.
        assertEquals(Boolean.FALSE, activity.getMainViewModel().refreshing.getValue());
    }

    @Test
    public void theCardShowsPressureAndWindInTheStoredUnits() throws Exception {
        // As the settings screen stores them: mmHg, the actual pressure, km/h.
        AppContext.preferences().preferences.edit().putInt("PRESSURE_UNIT", 1).putBoolean("SEA_LEVEL_PRESSURE", false)
                .putInt("WIND_SPEED_UNIT", 1).commit();
        lastLocation(40.4168, -3.7038);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        assertTrue(idleUntil(() -> activity.getMainViewModel().currentWeather() != null));
        JSONObject current = server.getLastAnswer().getJSONObject("current");
        // 1 mmHg = 1.333224 hPa; 1 m/s = 3.6 km/h (Madrid's wind is over 10 km/h: no decimals).
        String pressure = String.format(Locale.US, "%.0f mmHg", current.getDouble("pressure") / 1.333224);
        String wind = String.format(Locale.US, "%.0f km/h", current.getDouble("wind_speed") * 3.6);
        assertTrue(idleUntil(() -> ScreenViews.texts(root).contains(pressure) && ScreenViews.texts(root).contains(wind)));
    }

    @Test
    public void locationPermissionDeniedForGoodOffersTheSettings() throws Exception {
        // An earlier request was refused: this one is not the first.
        AppContext.preferences().preferences.edit().putBoolean("FIRST_TIME_LOCATION_PERMISSION_REQUEST", false).commit();
        // No location is planted here, so the screen has to ask for the permission.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(idleUntil(() -> shadow.getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Every requested permission is denied, with an array of the same length as the request.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is delivered by hand, as the system would deliver it after the dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Open the settings"));
        assertEquals("Settings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Settings button must lead to PreferencesActivity.
        assertEquals(PreferencesActivity.class.getName(), lastStartedScreen(activity));
        // Zero requests: a refused permission must not start any fetch.
        assertEquals(0, server.getRequests());
    }

    @Test
    public void refreshWhileLoadingStartsNoSecondFetch() throws Exception {
        lastLocation(40.7128, -74.006);
        // The 1.5 s delay keeps the first fetch in progress while both refresh paths below are
        // tried.
        server.setDelayMillis(1500);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the server's first request makes sure the fetch is underway before
        // refreshing.
        assertTrue(idleUntil(() -> server.getRequests() == 1));
        assertEquals(Boolean.TRUE, activity.getMainViewModel().refreshing.getValue());

        // Both the REFRESH action and loadIfNotLoading are sent during the load; neither may start
        // a second request.
        activity.getMainViewModel().onAction(WeatherAction.REFRESH);
        activity.loadIfNotLoading();
        assertTrue(idleUntil(() -> activity.getMainViewModel().currentWeather() != null
                && Boolean.FALSE.equals(activity.getMainViewModel().refreshing.getValue())));
        assertEquals(1, server.getRequests());
    }

    @Test
    public void menuSettingsEntryStartsPreferences() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        View settings = root.findViewWithTag("settings");
        // If the tag is missing, the message lists the texts the screen does show.
        assertNotNull(ScreenViews.texts(root).toString(), settings);
        // The tagged view may be text inside a clickable row, so the click goes to the first
        // clickable view on the way up.
        clickable(settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PreferencesActivity.class.getName(), lastStartedScreen(activity));
    }

    @Test
    public void theBannerShowsOnceConsentIsAnsweredAndGoesForPremium() throws Exception {
        ConsentManager consent = AppContext.consentManager();
        // Created, before the consent answer (it comes on the main looper): the banner's AdView asked for no ad.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create();
        View root = screen.get().getWindow().getDecorView();
        // The AdView exists even without consent; only its request waits.
        AdView banner = root.findViewWithTag("banner");
        assertFalse(consent.canRequestAds());
        assertEquals(0, banner.getRequests());
        // The activity runs through start, resume and visible before the looper delivers the
        // consent answer.
        screen.start().resume().visible();

        // Consenting in the form loads one ad into the same AdView ("Ad" shows as the load reaches its listener).
        assertTrue(idleUntil(() -> "Ad".contentEquals(banner.getText())));
        assertTrue(consent.canRequestAds());
        // The ad loads into the very AdView that was built before consent, not into a new one.
        assertSame(banner, root.findViewWithTag("banner"));
        // One request despite the compositions since consent arrived.
        assertEquals(1, banner.getRequests());

        // Turning premium on must remove the banner from the window.
        AppContext.preferences().preferences.edit().putBoolean("PREMIUM_ACTIVE", true).commit();
        assertTrue(idleUntil(() -> root.findViewWithTag("banner") == null));
    }

    /** The class of the last screen the activity started (the permission request is no screen). */
    static String lastStartedScreen(android.app.Activity activity) {
        String last = null;
        // Drains the started-intent queue and keeps the class of the last intent that has a
        // component.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                last = started.getComponent().getClassName();
            }
        }
        return last;
    }

    /** The view that takes the click: the text or the nearest clickable container. */
    static View clickable(View view) {
        View v = view;
        // Climbs until it finds a clickable view or reaches the top, whose parent is not a View.
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // If nothing on the way up is clickable, the original view is returned, so the click still
        // lands somewhere.
        return v != null && v.isClickable() ? v : view;
    }
}
