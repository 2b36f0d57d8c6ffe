package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock

/**
 * The indoor sensor's state (SensorState): the phone's own temperature (the battery's, °C), whether
 * it charges, the samples of the last ten minutes (the calibration report sends the two-minute
 * change) and a second sensor's value (none on these devices).
 */
class lm3 {
    @JvmField val history = HistoryDeque()
    @JvmField val secondaryTemperature = StateCell<Float?>(null)

    fun a(): SensorReading = current()

    /** Reads the sensor now; the reading joins the samples. */
    fun current(): SensorReading {
        val temperature = AppContext.d()
        val battery = AppContext.application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val charging = (battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
        val now = SystemClock.elapsedRealtime()
        if (temperature != null && history.lastOrNull()?.time != now) history.add(TimedSample(now, temperature))
        history.removeAll { it.time < now - 600_000L }
        return SensorReading(temperature, temperature != null && !charging, temperature != null, charging, SOURCE_BATTERY)
    }

    companion object {
        const val SOURCE_BATTERY = 1
    }
}

/**
 * One reading: a the temperature (null: none), b steady (not charging; the indoor card shows it
 * selected), c whether there is a reading to adjust, the charging flag and the source.
 */
class SensorReading(@JvmField val a: Double?, @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val charging: Boolean, @JvmField val sourceType: Int)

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
 * TemperatureMath: the room temperature estimated from the phone's own temperature. A phone runs
 * warmer than its room; a holds that margin for each formula version (ADJUSTMENT_FORMULA_VERSION),
 * and a battery warmer than the sensor adds half its excess.
 */
object mm3 {
    @JvmField val a = doubleArrayOf(3.0, 3.0, 2.5)

    @JvmStatic fun a(measured: Double, battery: Double?, version: Int): Double =
        measured - a[version.coerceIn(0, a.size - 1)] - 0.5 * maxOf(0.0, (battery ?: measured) - measured)
}
