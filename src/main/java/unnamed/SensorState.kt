/*
 * Uses the battery temperature as the indoor sensor. It reads from the sticky battery broadcast
 * whether the phone is plugged in, and it keeps the last ten minutes of samples for the
 * calibration report. TemperatureMath estimates the room temperature by subtracting a margin
 * chosen by formula version, plus half of any amount by which the battery runs above the measured
 * value. SettingsViewModel uses both the reading and the sample history when the user calibrates.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock

/**
 * The indoor sensor's state: the phone's own temperature (the battery's, °C), whether
 * it charges, the samples of the last ten minutes (the calibration report sends the two-minute
 * change) and a second sensor's value (none on these devices).
 */
class SensorState {
    @JvmField val history = HistoryDeque()
    @JvmField val secondaryTemperature = StateCell<Float?>(null)

    /** Reads the sensor now; the reading joins the samples. */
    fun current(): SensorReading {
        val temperature = AppContext.batteryTemperature()
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent.
        // A null intent, or no EXTRA_PLUGGED, counts as not charging.
        val battery = AppContext.application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val charging = (battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
        val now = SystemClock.elapsedRealtime()
        // A null reading adds no sample, and a second read in the same elapsedRealtime millisecond
        // adds no duplicate.
        if (temperature != null && history.lastOrNull()?.time != now) history.add(TimedSample(now, temperature))
        // Samples older than 600 000 ms are pruned on every read, so history never reaches back
        // more than ten minutes from the last read.
        history.removeAll { it.time < now - 600_000L }
        return SensorReading(temperature, temperature != null && !charging, temperature != null, charging, SOURCE_BATTERY)
    }

    companion object {
        const val SOURCE_BATTERY = 1
    }
}

/**
 * One reading: the temperature (null: none), whether it is steady (not charging; the indoor card
 * shows it selected), whether there is a reading to adjust, the charging flag and the source.
 */
class SensorReading(@JvmField val temperature: Double?, @JvmField val steady: Boolean, @JvmField val adjustable: Boolean, @JvmField val charging: Boolean, @JvmField val sourceType: Int)

/** A sensor sample at an elapsed-realtime time. */
class TimedSample(@JvmField val time: Long, @JvmField val value: Double)

/** The change of the sensor over a span of seconds. */
class SampleDelta(@JvmField val delta: Double, @JvmField val seconds: Int)

/** The samples, oldest first. */
class HistoryDeque : java.util.ArrayList<TimedSample>() {
    fun lastOrNull(): TimedSample? = if (isEmpty()) null else get(size - 1)
    fun first(): TimedSample = get(0)
    fun count(): Int = size
}

/**
 * The room temperature estimated from the phone's own temperature. A phone runs
 * warmer than its room; margins holds that margin for each formula version (ADJUSTMENT_FORMULA_VERSION),
 * and a battery warmer than the sensor adds half its excess.
 */
object TemperatureMath {
    @JvmField val margins = doubleArrayOf(3.0, 3.0, 2.5)

    /**
     * Example: measured 30, battery 34, version 2 gives 30 − 2.5 − 0.5 × 4 = 25.5. A null or
     * cooler battery subtracts nothing more, and a version outside 0..2 uses the nearest end of
     * margins.
     */
    @JvmStatic fun roomTemperature(measured: Double, battery: Double?, version: Int): Double =
        measured - margins[version.coerceIn(0, margins.size - 1)] - 0.5 * maxOf(0.0, (battery ?: measured) - measured)
}
