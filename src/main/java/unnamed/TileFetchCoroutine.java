/*
 * Fetches current weather for one location as a suspend lambda that runs its body directly, with
 * no suspension point of its own. In test mode it returns fake readings that alternate on each
 * call; otherwise it turns the location into a tile quad key, adds it with the premium and origin
 * flags to the base query parameters, and requests JSON. The response's error field fails the
 * call, its attribution is stored in AppContext, and the rest goes to WeatherParser.
 */
package unnamed;

import dallelia.thermometer.AppException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class TileFetchCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final WeatherSource source;

    public final LatLng location;

    /**
     * Sent as from=map or from=main.
     */
    public final boolean fromMap;

    /**
     * Sent as pr=1 or pr=0.
     */
    public final boolean premium;

    public TileFetchCoroutine(WeatherSource source, LatLng location, boolean fromMap, boolean premium, Continuation completion) {
        super(1, completion);
        this.source = source;
        this.location = location;
        this.fromMap = fromMap;
        this.premium = premium;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Each start gets a fresh instance bound to its own completion, so the same lambda can run
        // many times.
        return new TileFetchCoroutine(source, location, fromMap, premium, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((TileFetchCoroutine)create((Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failure passed in as the resume value is rethrown before any work.
            ResultKt.throwOnFailure(result);
            if (DemoLocations.isTestRun) {
                /* Return fake data when the test mode is active */
                DemoLocations.dummyCount += 1;
                final WeatherReading stationInfo;
                // Odd counts give the first reading and even counts the second, so successive test
                // calls alternate.
                if (DemoLocations.dummyCount % 2 == 1) {
                    stationInfo = new WeatherReading(
                        25.0, 23.0, 55.0, 1000.0, 1000.0, 4.0, 180);
                } else {
                    stationInfo = new WeatherReading(
                        24.0, 23.0, 50.0, 980.0, 980.0, 3.0, 270);
                }
                // The single fake station sits 0.01 degrees north and east of the demo city.
                return new WeatherResult(DemoLocations.currentCityCoordinates(),
                    stationInfo,
                    CollectionsKt.listOf(new Station("1", "Station 1",
                        new LatLng(
                            DemoLocations.currentCityCoordinates().latitude + 0.01,
                            DemoLocations.currentCityCoordinates().longitude + 0.01),
                        stationInfo)));
            } else {

                LinkedHashMap params = NetworkUtils.buildParams();
                Pair premiumParam = new Pair<>("pr", premium ? "1" : "0");
                Pair fromParam = new Pair<>("from", fromMap ? "map" : "main");
                double latitude = location.latitude;
                double longitude = location.longitude;
                // tile zoom level used for the quad key
                int zoom;
                // Latitudes beyond 50 degrees either way use one coarser level, 12 instead of 13.
                if (Math.abs(latitude) > 50.0) {
                    zoom = 12;
                } else {
                    zoom = 13;
                }
                // Clamping keeps tan and log finite near the poles.
                double clampedLatitude = RangesKt.coerceIn(latitude, -85.0, 85.0);
                double clampedLongitude = RangesKt.coerceIn(longitude, -180.0, 180.0);
                double radians = Math.toRadians(clampedLatitude);
                double scale = Math.pow(2.0, zoom);
                // Web Mercator tile indices: e.g. latitude 0 and longitude 0 at zoom 13 give scale
                // 8192 and tileX = tileY = 4096.
                int tileX = (int) Math.floor((clampedLongitude + 180.0) / 360.0 * scale);
                double tan = Math.tan(radians);
                int tileY = (int) Math.floor((1.0 - Math.log(1.0 / Math.cos(radians) + tan) / Math.PI) / 2.0 * scale);
                ArrayList digits = new ArrayList<>();
                // Each level from the top bit down adds the digit x-bit + 2 * y-bit; for 4096 and
                // 4096 at zoom 13 the top bit gives 3 and the other twelve give 0, so the key is
                // 3000000000000.
                for (; zoom > 0; zoom--) {
                    int mask = 1 << zoom - 1;
                    int digit;
                    if ((tileX & mask) != 0) {
                        digit = 1;
                    } else {
                        digit = 0;
                    }
                    if ((mask & tileY) != 0) {
                        digit += 2;
                    }
                    digits.add(String.valueOf(digit));
                }
                Pair[] pairs = new Pair[3];
                pairs[0] = premiumParam;
                pairs[1] = fromParam;
                String quadKey = String.join("", digits);
                pairs[2] = new Pair<>("k", quadKey);
                // The three pairs are put into the base params from buildParams, replacing any
                // with the same key.
                MapsKt.putAll(params, pairs);

                // The base URL can be overridden by the thermometer.weather.url system property;
                // the encoded form is appended right after it.
                final String json = NetworkUtils.request(System.getProperty("thermometer.weather.url", "https://w.tiles.example/v5?").concat(
                    NetworkUtils.encodeForm(params)));
                try {
                    JSONObject j = new JSONObject(json);
                    final String error = j.optString("error", "");
                    // A non-empty error field becomes an AppException carrying its text.
                    if (error.length() > 0) {
                        throw new AppException(error);
                    }
                    JSONObject attributionJson = j.optJSONObject("attribution");
                    Attribution attribution = null;
                    if (attributionJson != null) {
                        String text = attributionJson.optString("text");
                        String url = attributionJson.optString("url");
                        Attribution candidate = new Attribution(text, url);
                        // Attribution is kept only with a non-empty url; otherwise the shared
                        // value is set to null, clearing any earlier one.
                        if (url.length() > 0) {
                            attribution = candidate;
                        }
                    }
                    AppContext.attribution = attribution;
                    return WeatherParser.parse(j, location);
                } catch (JSONException jSONException) {
                    // The whole raw response goes into the message, with the JSON error as the
                    // cause.
                    throw new AppException("Cannot parse result: " + json, jSONException);
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves invokeSuspend as it is, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
