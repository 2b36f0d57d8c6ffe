/*
 * Holds the map screen's state and the suspend work that fills it: camera position, chosen place,
 * address and temperature text, search suggestions and loading flags. searchPlaces fills
 * suggestions from the geocoder and wraps that call with setLoading. updateAddress and
 * updateTemperature each show the "…" placeholder, look up the given position, then replace the
 * placeholder. moveCameraTo builds a camera update and hands it to cameraState, and
 * moveToLastKnown reads the device location and calls moveCameraTo with zoom 11. Most failures go
 * to Analytics.logException, but updateAddress catches only cancellation and lets other errors
 * reach its caller.
 */
package unnamed

import dallelia.thermometer.helpers.AddressResolver
import android.location.Location
import android.os.RemoteException
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.ViewModel

class CameraViewModel : ViewModel() {

    val geocoder = g63(15.toByte())
    /**
     * Created on first access, which happens in moveToLastKnown.
     */
    val locationClient = lazy { hl5() }
    var locationJob: Job? = null

    /**
     * Starts at DemoLocations.currentCityCoordinates() with zoom 11 when DemoLocations.isTestRun holds, otherwise at 0,0 with zoom 0.
     */
    val cameraState = when {
        DemoLocations.isTestRun -> h30(
            CameraPosition(DemoLocations.currentCityCoordinates(), 11f, 0f, 0f)
        )
        else -> h30(
            CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
        )
    }

    val selectedPlace = gt4.x<ie1?>(null)

    /**
     * Stays at 0,0 until an address lookup succeeds, because updateAddress sets it only after
     * resolve returns.
     */
    var lastLatLng: LatLng = LatLng(0.0, 0.0)

    /**
     * Placeholder text; updateAddress and updateTemperature write it back before each lookup, so
     * an old value is never shown beside a new position.
     */
    val addressText = gt4.x("…")
    val temperatureText = gt4.x("…")
    val searchQuery = gt4.x("")
    val isFetching = gt4.x(false)

    val loadingState = gt4.x(false)
    /**
     * searchPlaces sets this to true before geocoding and to false in its finally block, so it
     * ends false after short queries and after errors too.
     */
    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    var cameraJob: Job? = null

    val suggestions = gt4.x(emptyList<Any?>())

    /**
     * Computed once when the view model is created, so later changes to premium status or the
     * test-run flag do not update it.
     */
    val useFallbackLayout = !AppContext.preferences().isPremium() && !DemoLocations.isTestRun
    val jobScope = MutableSharedFlow<Any?>()
    val weatherSource = lazy { WeatherSource() }
    val addressResolver = lazy { AddressResolver() }


    fun onMapClick(latLng: LatLng) {
        jq4.P(jr1.B(this), null, um0(this, latLng, null, 2.toByte()), 3)
    }

    /**
     * A query shorter than 2 characters, such as "a", clears the suggestions without calling the
     * geocoder. Longer queries are cut to their first 100 characters. On cancellation or an error,
     * suggestions keeps its previous list.
     */
    suspend fun searchPlaces(query: String) {
        try {
            val results = if (query.length < 2) {
                emptyList()
            } else {
                setLoading(true)
                geocoder.y(
                    query.take(100)
                )
            }
            suggestions.value = results
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            Analytics.logException(e)
        } finally {
            // Runs for short queries as well, where loading was never set to true.
            setLoading(false)
        }
    }

    /** searchPlaces for a caller that passes its frame (TimedActionContinuation): its result, or COROUTINE_SUSPENDED. */
    fun search(query: String, continuation: Continuation<Any?>): Any? =
        (suspend { searchPlaces(query) }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Other exceptions from resolve are not caught, so they reach the caller and addressText stays
     * "…".
     */
    suspend fun updateAddress(latLng: LatLng) {
        try {
            addressText.value = "…"
            val addr = addressResolver.value.resolve(latLng).text
            addressText.value = addr
            lastLatLng = latLng
        } catch (e: CancellationException) {
        }
    }

    /**
     * Reads the premium flag at call time and passes it into the tile fetch. The runner's result
     * is cast to WeatherResult and formatted using the decimals and Celsius preferences. On
     * failure the text stays "…".
     */
    suspend fun updateTemperature(latLng: LatLng) {
        try {
            temperatureText.value = "…"
            val repository = weatherSource.value
            val user = AppContext.preferences().isPremium()

            val result = repository.runner.run(
                ko0.c,
                TileFetchCoroutine(repository, latLng, true, user, null)
            ) as WeatherResult

            val res = ForecastFactory.create(
                result.conditions,
                decimals = AppPreferences.getBooleanPref(AppContext.preferences(), "SHOW_DECIMALS", false),
                celsius = AppContext.preferences().isCelsius(),
                flags = 28
            ).temperature
            // A highlighted result gets a "-" prefix: text "5" with label "C" gives "-5C".
            temperatureText.value = (if (res.highlighted) "-" else "") + res.text + res.label

        } catch (e: CancellationException) {
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    /**
     * A negative zoom takes the branch that builds the update from latLng alone through the
     * MapBuilder.i delegate. Any other zoom passes both values to MapBuilder.E. Every exception,
     * including the wrapped RemoteException, is logged and the camera stays where it was.
     */
    suspend fun moveCameraTo(latLng: LatLng, zoom: Float) {
        try {
            val update = when {
                zoom < 0f -> {
                    xe2.v("latLng must not be null", latLng)
                    try {
                        val delegate = MapBuilder.i
                        xe2.v("CameraUpdateFactory is not initialized", delegate)
                        val parcel = delegate.F()
                        wj5.c(parcel, latLng)
                        val reply = delegate.D(parcel, 8)
                        val wrapper = hr2.F(reply.readStrongBinder())
                        // The binder is read out before the reply is recycled.
                        reply.recycle()
                        ee3(wrapper)
                    } catch (e: RemoteException) {
                        // The wrapped exception is caught by the outer handler and reported
                        // through Analytics.logException.
                        throw la0(e, 5.toByte())
                    }
                }
                else -> MapBuilder.E(
                    latLng,
                    zoom
                )
            }
            cameraState.a(update, Int.MAX_VALUE)
        } catch (e: Exception) {
            Analytics.logException(e)
        }
    }

    /**
     * If no location comes back, nothing happens. Otherwise the camera moves at zoom 11, the same
     * zoom used for the test-run start position.
     */
    suspend fun moveToLastKnown() {
        val client: cf1 = locationClient.value
        val request = u04.b()
        request.d = bc5.k
        request.c = 2414
        (jq4.m(client.c(0, request.a())) as Location?)
            ?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                moveCameraTo(latLng, 11f)
            }
    }
}
