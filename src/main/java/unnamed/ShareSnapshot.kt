/*
 * Holds the values a share is built from, with the unit that formats each °C reading.
 */
package unnamed

import kotlin.math.roundToInt

/** How temperatures are shown; the readings themselves are in °C. */
enum class TemperatureUnit(val symbol: String) {
    CELSIUS("°C"),
    /**
     * format converts before rounding: 21.4 °C gives 21.4 × 9 / 5 + 32 = 70.52, shown as "71°F".
     */
    FAHRENHEIT("°F");

    /** A reading in °C shown whole in this unit, e.g. "21°C". */
    fun format(celsius: Double): String = "${(if (this == CELSIUS) celsius else celsius * 9 / 5 + 32).roundToInt()}$symbol"
}

/** The current weather of the main screen, in °C. */
data class CurrentWeather(val temperature: Double, val feelsLike: Double)

/** The day's forecast of the main screen: its lowest and highest temperature, in °C. */
data class ForecastInfo(val low: Double, val high: Double)

/** What the main screen hands to the share screen (AppContext.shareState), taken when sharing starts. */
data class ShareSnapshot(
    val unit: TemperatureUnit,
    val timePattern: String,
    val placeName: String?,
    val current: CurrentWeather?,
    val includeForecast: Boolean,
    val forecast: ForecastInfo?,
) {
    /**
     * Declared in the body, so time is taken when the snapshot is made and is left out of equals,
     * hashCode and toString; copy runs the initializer again and gets a fresh time.
     */
    val time: Long = System.currentTimeMillis()
}
