// The stations map's lambdas (ScreenContentLambda's default branch): the camera fit, the map
// click and the markers: the place and the weather stations around it.
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The effect that fits the camera to the stations' bounds in the map's size (a LaunchedEffect
 * block: scope, continuation): it moves the camera as the map picker does, to the bounds' update with
 * an eighth of the map's smaller side as padding.
 */
class mw3(private val cameraState: h30, private val bounds: LatLngBounds, private val width: Int, private val height: Int, continuation: Any?) : (Any?, Any?) -> Any? {
    /**
     * Padding example: a 1080×2400 map gets 1080 / 8 = 135 px. The suspend block starts directly
     * on the caller's continuation, so invoke returns cameraState.a's result, or
     * COROUTINE_SUSPENDED while it waits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { cameraState.a(MapBuilder.newLatLngBounds(bounds, width, height, minOf(width, height) / 8), Int.MAX_VALUE) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** Kind 8: a tap on the map clears the chosen station. */
class e6(private val selected: cn2<Any?>, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(latLng: Any?): Any {
        // Any tap on the map clears the choice, whatever point it hit; only a station marker's
        // click sets it again.
        selected.setValue(null)
        return Unit
    }
}

/**
 * The map's markers: the place with its reading, then each station with its name and reading (a
 * tap chooses it); readings in the unit and precision the settings hold.
 */
class jw(private val place: LatLng, private val reading: WeatherReading, private val stations: List<*>, private val selected: cn2<Any?>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as UiComposer
        // The place marker has no click, so only station markers change the choice.
        screenText(c, degrees(reading), null, r86.A(hj2.a, "placeMarker"))
        for (station in stations) {
            station as Station
            val label = station.name + " " + degrees(station.reading)
            // Each station's tag carries its id, so ids need to differ to keep tags apart; the
            // click stores the whole Station in selected.
            screenText(c, label, null, do5.l(r86.A(hj2.a, "station_" + station.id), true, null, { selected.setValue(station); Unit }, 0))
        }
        return Unit
    }

    /**
     * Both settings are read on every call, so a changed unit or decimals setting shows at the
     * next composition; a highlighted temperature gets a leading minus before its text and label.
     */
    private fun degrees(reading: WeatherReading) = ForecastFactory.temperature(reading.temperature, AppContext.preferences().isCelsius(),
        AppPreferences.getBooleanPref(AppContext.preferences(), "SHOW_DECIMALS", false)).let { (if (it.highlighted) "-" else "") + it.text + it.label }
}
