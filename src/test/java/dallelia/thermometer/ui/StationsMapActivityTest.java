package dallelia.thermometer.ui;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.AppContext;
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
        return new WeatherReading(temperature, temperature, 50, 1010, 1012, 3, 90);
    }

    @Test
    public void showsTheStationsNamesAndTemperatures() {
        AppContext.stationsMapState = new WeatherResult(new LatLng(59.91, 10.75), reading(12.2), Arrays.asList(
                new Station("a", "Blindern", new LatLng(59.94, 10.72), reading(11.4)),
                new Station("b", "Bygdøy", new LatLng(59.90, 10.68), reading(13.6))));
        StationsMapActivity activity = Robolectric.setupActivity(StationsMapActivity.class);
        List<String> texts = ScreenViews.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Blindern 11°"));
        assertTrue(texts.toString(), texts.contains("Bygdøy 14°"));
    }

    @Test
    public void withoutAStationGroupItFinishes() {
        assertTrue(Robolectric.setupActivity(StationsMapActivity.class).isFinishing());
    }
}
