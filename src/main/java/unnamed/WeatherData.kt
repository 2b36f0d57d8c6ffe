/*
 * Turns the weather server's JSON into a WeatherResult: parse reads the place's reading and each
 * station, and reading maps one "current" object to a WeatherReading. WeatherSource owns a
 * WeatherRunner, which runs a fetch block in a given coroutine context, either as a suspend call
 * or, through runIn, for callers holding only a raw continuation. The remaining types carry
 * results, credits and error kinds.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

/** One weather reading: temperatures in °C, humidity in %, pressures in hPa, wind in m/s and degrees. */
data class WeatherReading(
    @JvmField val temperature: Double,
    @JvmField val feelsLike: Double,
    @JvmField val humidity: Double,
    @JvmField val pressure: Double,
    @JvmField val seaLevelPressure: Double,
    @JvmField val windSpeed: Double,
    @JvmField val windDirection: Int,
)

/** A weather station near the place, with its own reading. */
data class Station(@JvmField val id: String, @JvmField val name: String, @JvmField val location: LatLng, @JvmField val reading: WeatherReading)

/** A fetch's result: the place, its reading and the stations around it. */
data class WeatherResult(@JvmField val location: LatLng, @JvmField val conditions: WeatherReading, @JvmField val items: List<Station>)

/** The data source's credit line, shown with the weather. */
data class Attribution(@JvmField val text: String, @JvmField val url: String)

/** Why a request failed, as far as the network tells. */
enum class ReportError { TIMEOUT, NO_INTERNET, OTHER }

/**
 * Reads the weather server's answer: "current" is the place's reading, "stations" the stations with
 * "id", "name", "lat", "lon" and their own "current". A missing field throws JSONException.
 */
object WeatherParser {
    @JvmStatic
    fun parse(json: JSONObject, latLng: LatLng): WeatherResult {
        val stations = json.optJSONArray("stations")
        // A missing or non-array "stations" gives an empty list rather than an error; the !! is
        // only reached when the count is above zero, so stations is never null there.
        val items = (0 until (stations?.length() ?: 0)).map {
            val station = stations!!.getJSONObject(it)
            Station(station.getString("id"), station.getString("name"), LatLng(station.getDouble("lat"), station.getDouble("lon")), reading(station.getJSONObject("current")))
        }
        // The location is the one asked for, not read from the JSON; a missing "current" throws,
        // so a bad answer yields no partial result.
        return WeatherResult(latLng, reading(json.getJSONObject("current")), items)
    }

    /**
     * getInt on "wind_dir" truncates a fractional value, so 123.7 becomes 123.
     */
    private fun reading(json: JSONObject) = WeatherReading(
        json.getDouble("temp"), json.getDouble("feels_like"), json.getDouble("humidity"), json.getDouble("pressure"),
        json.getDouble("sea_level_pressure"), json.getDouble("wind_speed"), json.getInt("wind_dir"),
    )
}

/** The weather repository: fetches run through its runner off the main thread. */
class WeatherSource {
    /**
     * Made once per WeatherSource, so every fetch from one source goes through the same runner.
     */
    @JvmField val runner = WeatherRunner()
}

/** Runs a fetch block (TileFetchCoroutine) in a context, as withContext does. */
class WeatherRunner {
    /**
     * A suspend lambda with no parameters is, at run time, a one-argument function taking its
     * continuation, so the block passed in has to be such a suspend lambda.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(context: CoroutineContext, block: (Any?) -> Any?): Any? = withContext(context) { (block as suspend () -> Any?).invoke() }

    /** run for a caller that passes its continuation itself: the result, or COROUTINE_SUSPENDED. */
    fun runIn(context: CoroutineContext, block: (Any?) -> Any?, continuation: Continuation<Any?>): Any? =
        (suspend { run(context, block) }).startCoroutineUninterceptedOrReturn(continuation)
}
