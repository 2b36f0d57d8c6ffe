/*
 * Checks the weather fetch against a local weather server started before each test and stopped
 * after it. fetch builds a fresh WeatherSource and runs one tile fetch coroutine on the IO
 * dispatcher through the source's runner, blocking the test thread until it ends. The tests
 * compare the result with the JSON the server last answered, expect a 500 status to surface as
 * AppException, and call the server's handler directly with a bad request.
 */
package dallelia.thermometer.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.maps.model.LatLng;

import dallelia.thermometer.AppException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.WeatherServer;
import unnamed.AppContext;
import unnamed.TileFetchCoroutine;
import unnamed.WeatherResult;
import unnamed.WeatherSource;

@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTest {
    private WeatherServer server;

    @Before
    public void startServer() {
        server = WeatherServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static WeatherResult fetch(LatLng latLng) throws InterruptedException {
        WeatherSource source = new WeatherSource();
        // runBlocking is called from Java with a lambda taking the scope and continuation, and its
        // result is cast to WeatherResult; an exception thrown in the coroutine is rethrown from
        // this call.
        return (WeatherResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                source.runner.run(Dispatchers.getIO(), new TileFetchCoroutine(source, latLng, false, false, null), continuation));
    }

    @Test
    public void fetchGivesTheServersReadingForTheLocation() throws Exception {
        LatLng prague = new LatLng(50.0875, 14.4213);
        WeatherResult result = fetch(prague);

        // The server records the centre it was asked for; the 0.05-degree tolerance lets the
        // requested centre differ slightly from the given point.
        double[] centre = server.getLastCentre();
        assertEquals(prague.latitude, centre[0], 0.05);
        assertEquals(prague.longitude, centre[1], 0.05);
        JSONObject current = server.getLastAnswer().getJSONObject("current");
        // Readings must be passed through unchanged, hence zero tolerance.
        assertEquals(current.getDouble("temp"), result.conditions.temperature, 0.0);
        assertEquals(current.getDouble("feels_like"), result.conditions.feelsLike, 0.0);
        assertEquals(current.getDouble("sea_level_pressure"), result.conditions.seaLevelPressure, 0.0);
        assertEquals(current.getInt("wind_dir"), result.conditions.windDirection);
        assertEquals(prague, result.location);
        assertEquals(2, result.items.size());
        assertEquals("Praha-Klementinum", result.items.get(0).name);
        // The fetch also stores the attribution link in AppContext as a side effect.
        assertEquals("https://weather.example/about", AppContext.attribution.url);
    }

    @Test
    public void serverErrorGivesAppException() throws Exception {
        server.setFailWith(500);
        try {
            fetch(new LatLng(40.71, -74.0));
            fail();
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof AppException);
            assertEquals("Server error: 500", e.getMessage());
        }
    }

    @Test
    public void badRequestIsAnsweredWithAnError() {
        // The single parameter p=a is not a valid request, so the handler answers with an error
        // field instead of a reading.
        JSONObject answer = server.weather(java.util.Collections.singletonMap("p", "a"));
        assertTrue(answer.optString("error").startsWith("Bad request"));
    }
}
