/*
 * Checks the stations map screen, which takes its result from the static
 * AppContext.stationsMapState and its unit from stored preferences. With Fahrenheit stored it must
 * label the centre reading and each station, and fit the camera so the stations fill the map; the
 * map view is found by its text starting with Map.
 */
package dallelia.thermometer.ui;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppPreferences;
import unnamed.GoogleMapView;
import unnamed.Station;
import unnamed.WeatherReading;
import unnamed.WeatherResult;

@RunWith(RobolectricTestRunner.class)
public class StationsMapActivityTest {

    @After
    public void clear() {
        AppContext.stationsMapState = null;
    }

    private static WeatherReading reading(double temperature) {
        // Both of the reading's first two values are the given temperature; the others are fixed.
        return new WeatherReading(temperature, temperature, 50, 1010, 1012, 3, 90);
    }

    @Test
    public void showsTheStationsInTheChosenUnitAndFitsTheCameraToThem() {
        AppPreferences.putBooleanPref(AppContext.preferences(), "IS_CELSIUS", false);
        AppContext.stationsMapState = new WeatherResult(new LatLng(59.91, 10.75), reading(12.2), Arrays.asList(
                new Station("a", "Blindern", new LatLng(59.94, 10.72), reading(11.4)),
                new Station("b", "Bygdøy", new LatLng(59.90, 10.68), reading(13.6))));
        StationsMapActivity activity = Robolectric.setupActivity(StationsMapActivity.class);
        List<String> texts = ScreenViews.texts(activity.getWindow().getDecorView());
        // 12.2 °C is 53.96 °F, shown as 54°F; 11.4 gives 52.52, shown as 53°F; 13.6 gives 56.48,
        // shown as 56°F.
        assertTrue(texts.toString(), texts.contains("54°F"));
        assertTrue(texts.toString(), texts.contains("Blindern 53°F"));
        assertTrue(texts.toString(), texts.contains("Bygdøy 56°F"));
        // The camera is fitted: its target inside the stations' bounds, their longitudes filling the
        // map's width at its zoom (256-pixel tiles) up to the padding.
        String mapText = texts.stream().filter(text -> text.startsWith("Map ")).findFirst().get();
        CameraPosition camera = ((GoogleMapView) ScreenViews.withText(activity.getWindow().getDecorView(), mapText)).getCameraState().getPosition();
        // The box runs from Bygdøy's corner to the centre's longitude 10.75 and Blindern's
        // latitude 59.94, so it holds the centre point and both stations.
        assertTrue(camera.toString(), new LatLngBounds(new LatLng(59.90, 10.68), new LatLng(59.94, 10.75)).contains(camera.target));
        // The world is 256·2^zoom pixels wide, so 0.07 degrees of longitude is 0.07/360 of it; at
        // zoom 14 that is about 816 pixels, which must lie between half the screen width and the
        // full width.
        double pixels = (10.75 - 10.68) * 256 * Math.pow(2, camera.zoom) / 360;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertTrue(camera + " " + pixels, pixels <= width && pixels > width / 2);
    }

    @Test
    public void withoutAStationGroupItFinishes() {
        assertTrue(Robolectric.setupActivity(StationsMapActivity.class).isFinishing());
    }
}
