/*
 * Holds the main screen's display state and turns raw weather readings into the text and numbers
 * the outdoor card draws. ForecastFactory converts to °F when asked, with F = C × 9 / 5 + 32. It
 * rounds to a whole number or keeps one decimal, and it splits off the minus sign so that sign can
 * be drawn apart from the digits. Pressure and wind speed are converted through their unit enums.
 * ColorValues holds the screen's fixed ARGB colours.
 */
package unnamed

import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * What the main screen shows, built by WeatherScreenKt.ScreenState each pass; e is the premium
 * flag.
 */
class ScreenUiState(
    @JvmField val gaugeShown: Boolean,
    @JvmField val noLocation: Boolean,
    @JvmField val locationName: String?,
    @JvmField val locationOutdated: Boolean,
    @JvmField val e: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val fetchFailure: FetchFailure?,
    @JvmField val celsius: Boolean,
    @JvmField val thermometerShowsIndoor: Boolean,
    @JvmField val nothingToShow: Boolean,
    @JvmField val outdoorForecast: ForecastData?,
    @JvmField val outdoorTemperature: Double,
    @JvmField val indoorReading: IndoorReading?,
    @JvmField val stationsPresent: Boolean,
)

/** The indoor reading the screen shows: the estimated room temperature in °C. */
class IndoorReading(@JvmField val celsius: Double)

/** A temperature as the screen draws it: digits, unit label, and whether a minus sign shows. */
class TemperatureValue(@JvmField val text: String, @JvmField val label: String, @JvmField val highlighted: Boolean)

/** The outdoor card's values, formatted for the chosen units (pressure in pressureUnit, wind speed in windSpeedUnit). */
class ForecastData(
    @JvmField val temperature: TemperatureValue,
    @JvmField val feelsLike: String?,
    @JvmField val humidity: Double,
    @JvmField val pressure: Double,
    @JvmField val pressureUnit: PressureUnit,
    @JvmField val windSpeed: Double,
    @JvmField val windSpeedUnit: WindSpeedUnit,
    @JvmField val windDirection: Int,
)

object ForecastFactory {
    /**
     * Formats a reading: °C or °F, the sea-level or the actual pressure in pressureUnit, the wind
     * speed in windUnit; flags is unused.
     */
    @JvmStatic @JvmOverloads fun create(reading: WeatherReading, celsius: Boolean, decimals: Boolean, flags: Int,
            pressureUnit: PressureUnit = PressureUnit.HPA, seaLevel: Boolean = false, windUnit: WindSpeedUnit = WindSpeedUnit.MS): ForecastData {
        // A NaN feels-like temperature becomes null, so the card has nothing to show for it.
        val feelsLike = reading.feelsLike.takeIf { !it.isNaN() }?.let { degrees(it, celsius, decimals) + "°" }
        // seaLevel only picks which reading is converted; both readings are taken as hPa.
        val pressure = pressureUnit.fromHectopascals(if (seaLevel) reading.seaLevelPressure else reading.pressure)
        return ForecastData(temperature(reading.temperature, celsius, decimals), feelsLike, reading.humidity,
            pressure, pressureUnit, windUnit.fromMetersPerSecond(reading.windSpeed), windUnit, reading.windDirection)
    }

    /** A °C value shown in °C or °F, whole or with one decimal. */
    @JvmStatic fun temperature(celsiusValue: Double, celsius: Boolean, decimals: Boolean): TemperatureValue {
        val text = degrees(celsiusValue, celsius, decimals)
        // Example: -3.4 °C with decimals gives text 3.4 and highlighted true, so the minus never
        // sits inside the text.
        return TemperatureValue(text.removePrefix("-"), if (celsius) "°C" else "°F", text.startsWith("-"))
    }

    private fun degrees(celsiusValue: Double, celsius: Boolean, decimals: Boolean): String {
        // Example: 20 °C shown in °F is 20 × 9 / 5 + 32 = 68.
        val value = if (celsius) celsiusValue else celsiusValue * 9 / 5 + 32
        val text = if (decimals) String.format(Locale.US, "%.1f", value) else value.roundToInt().toString()
        // This avoids a negative zero. -0.04 formats as -0.0, every character after the sign is 0
        // or a dot, so 0.0 is returned. -0.6 rounds to -1 and keeps its sign.
        return if (text.trimStart('-').all { it == '0' || it == '.' }) text.trimStart('-') else text
    }

    /** Wind speed text for the locale. */
    @JvmStatic fun number(locale: Locale, value: Double): String = String.format(locale, if (abs(value) < 10) "%.1f" else "%.0f", value)
}

/** The screen's colours (ARGB). */
object ColorValues {
    const val Background = 0xFF1B3A5CL
    const val Accent = 0xFF2F6EA8L
    /**
     * An alpha of 0x33 is 51 out of 255, so the card background is about one fifth opaque.
     */
    const val CardBackground = 0x33FFFFFFL
    const val Content = 0xFFFFFFFFL
    const val Warning = 0xFFFFC107L
    const val Emphasis = 0xFFFFD54FL
}
