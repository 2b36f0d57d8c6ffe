/*
 * These tests check the map picker against the loopback weather server. The main test runs search,
 * tap and choose in that order on one activity. Before each step it plants geocoder answers in the
 * shadows of the CameraViewModel's geocoder and of the address resolver, then reads the text the
 * map view gives for its camera and marker. The other tests check that the camera starts at the
 * last known fix and that choose does nothing before a point is tapped. waitFor runs the looper's
 * clock, gives background work real time and fails the test when its condition never holds.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import dallelia.thermometer.helpers.AddressResolver;
import unnamed.AppContext;
import unnamed.CameraViewModel;
import unnamed.GoogleMapView;
import unnamed.SavedLocation;
import server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private WeatherServer server;

    @Before
    public void startServer() {
        server = WeatherServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void searchTapAndChooseStoresTheSelectedLocation() throws Exception {
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        View root = activity.getWindow().getDecorView();
        // A ViewModelProvider on the activity returns the instance the activity already uses, so
        // shadows set on its geocoder reach the screen.
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);

        // Search: the place the geocoder knows shows as a result; choosing it moves the camera there.
        shadowOf(viewModel.getGeocoder().geocoder).setFromLocation(Collections.singletonList(
                address("Paris", "Île-de-France", "France", "FR", 48.8566, 2.3522)));
        ((EditText) root.findViewWithTag("search")).setText("Paris");
        // Typing starts the search asynchronously; a view tagged "place" appears once a result is
        // shown.
        waitFor(() -> root.findViewWithTag("place") != null);
        root.findViewWithTag("place").performClick();
        // An exact compare works because the coordinates come unchanged from the planted address.
        waitFor(() -> viewModel.getCameraState().getPosition().target.latitude == 48.8566);
        assertEquals(2.3522, viewModel.getCameraState().getPosition().target.longitude, 1e-9);
        // The map view describes its camera as "Map lat, lng zoom z", with four decimals for the
        // coordinates.
        assertTrue(text(root, "map"), text(root, "map").startsWith("Map 48.8566, 2.3522 zoom 11"));

        // Tap: the point's address and its temperature show.
        AddressResolver resolver = (AddressResolver) viewModel.getAddressResolver().getValue();
        shadowOf(resolver.geocoder).setFromLocation(Collections.singletonList(
                address("Versailles", "Île-de-France", "France", "FR", 48.8049, 2.1204)));
        GoogleMapView map = root.findViewWithTag("map");
        // The tapped point, 48.8, 2.12, differs from the address's own 48.8049, 2.1204; the
        // asserts below show which one is kept.
        map.performMapClick(new LatLng(48.8, 2.12));
        // The fetching flag going false marks the end of both the address and weather work.
        waitFor(() -> !viewModel.isFetching().getValue());
        assertEquals("Versailles, Île-de-France, France", text(root, "address"));
        // The server must have been asked for the tapped point, within 0.05 degrees.
        assertEquals(48.8, server.getLastCentre()[0], 0.05);
        assertEquals(2.12, server.getLastCentre()[1], 0.05);
        double temperature = server.getLastAnswer().getJSONObject("current").getDouble("temp");
        // The temperature is rounded to whole degrees, for example 17.6 gives "18°C".
        assertEquals(Math.round(temperature) + "°C", text(root, "temperature"));
        // Both the camera and the marker move to the tapped point, not to the geocoder's
        // coordinates.
        assertTrue(text(root, "map"), text(root, "map").startsWith("Map 48.8000, 2.1200 zoom 11\nMarker 48.8000, 2.1200"));

        // Choose: the point is stored as the selected location and the picker ends with RESULT_OK.
        root.findViewWithTag("choose").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        SavedLocation saved = AppContext.preferences().getCustomLocation();
        assertNotNull(saved);
        // The stored location is the tapped point, labelled with locality, admin area and country
        // joined by commas.
        assertEquals(new SavedLocation(48.8, 2.12, "Versailles, Île-de-France, France"), saved);
        // The choice is also first in the list of latest locations.
        assertEquals(saved, AppContext.preferences().getLatestLocations().get(0));
    }

    @Test
    public void startsAtTheLastKnownLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(50.0875);
        location.setLongitude(14.4213);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        View root = activity.getWindow().getDecorView();
        // waitFor fails the test if the camera never reaches the fix.
        waitFor(() -> text(root, "map").startsWith("Map 50.0875, 14.4213 zoom 11"));
    }

    @Test
    public void chooseWaitsForATappedPoint() {
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        // No point has been tapped, so choose must leave the picker open.
        activity.getWindow().getDecorView().findViewWithTag("choose").performClick();
        assertFalse(activity.isFinishing());
    }

    private static Address address(String locality, String admin, String country, String code, double lat, double lng) {
        // Locale.US keeps the address fields independent of the test machine's locale.
        Address address = new Address(Locale.US);
        address.setLocality(locality);
        address.setAdminArea(admin);
        address.setCountryName(country);
        address.setCountryCode(code);
        address.setLatitude(lat);
        address.setLongitude(lng);
        // An address line is set so the planted result has one, as a geocoder result would.
        address.setAddressLine(0, locality + ", " + country);
        return address;
    }

    private static String text(View root, String tag) {
        // The tag must name a TextView that exists, or the cast or lookup throws.
        return ((TextView) root.findViewWithTag(tag)).getText().toString();
    }

    /** Runs the main looper (and its clock) until the condition holds; background work gets real time. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds give 20 s of looper clock and about 2 s of real time; the loop stops
        // early once the condition holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError because waitFor declares no checked
                // exception.
                throw new AssertionError(e);
            }
        }
        // The final check turns a timeout into a test failure.
        assertTrue("condition not met", condition.getAsBoolean());
    }
}
