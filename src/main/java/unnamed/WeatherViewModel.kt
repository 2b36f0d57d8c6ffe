/*
 * Keeps a weather screen's state in observable cells and fills them from a fetch. fetchWeather
 * loads weather for a coordinate through the lazily built weather source. Unless the user is
 * premium or skipRetries is set, it holds the result back for a few random waits before publishing
 * it to weatherState and temperatureState. A failed fetch becomes a FetchFailure in resultState
 * instead of being thrown. applyResult and onAction launch tasks in the view model's scope, and
 * only applyResult's job is kept so that its next call can cancel it.
 */
package unnamed

import dallelia.thermometer.AppException
import android.os.SystemClock
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.ViewModel

class WeatherViewModel(
    @JvmField val activity: Location2,
    @JvmField val settings: SettingsViewModel,
) : ViewModel() {
    @JvmField var isStopped = false
    /**
     * Set only by applyResult, which cancels the previous job before it launches a new one or
     * clears the view.
     */
    var loadJob: Job? = null
    /**
     * Filled only after a successful fetch. currentWeather casts it, so it must hold a
     * WeatherResult or null.
     */
    @JvmField val weatherState: StateCell<Any?> = StateFactory.create(null)
    val visibleFlag: StateCell<Any?> = StateFactory.create(true)
    @JvmField val refreshing: StateCell<Any?> = StateFactory.create(false)
    /**
     * Holds the FetchFailure of the last failed fetch until clearFetchFailure resets it to null.
     */
    @JvmField val resultState: StateCell<Any?> = StateFactory.create(null)
    val lockedFlag: StateCell<Any?> = StateFactory.create(true)
    val requestFlow: MutableSharedFlow<Any?> = MutableSharedFlow()
    /**
     * Read-only view of requestFlow for collectors; emitting still goes through requestFlow.
     */
    val dataFlow = requestFlow.asSharedFlow()
    @JvmField val locationName: StateCell<Any?> = StateFactory.create(null)
    @JvmField val locationOutdated: StateCell<Any?> = StateFactory.create(false)
    val displayMode: DisplayMode = DisplayMode.DEFAULT

    // starts 1000 hours in the past
    var lastUpdateMillis: Long = TimeMarks.plus(
        MonotonicClock.now(),
        DurationValue.negate(Durations.fromInt(1000, TimeUnitKind.HOURS))
    )
    @JvmField val outdoorForecast: LazyValue = Lazies.lazyOf(ViewModelLambda(this, 12.toByte()))
    val temperatureState = DoubleCell(-38.6)
    val mutexLock = Mutex()
    val locating: StateCell<Any?> = StateFactory.create(false)
    @JvmField val temperatureRef: LazyValue = Lazies.lazyOf(ViewModelLambda(this, 13.toByte()))
    val addressResolver = lazy(LazyInit(14.toByte()))
    val weatherSource = lazy(LazyInit(15.toByte()))

    /** Whether the last refresh left a temperature. */
    @JvmField val hasTemperature: StateCell<Any?> = StateFactory.create(false)

    /** The indoor sensor. */
    @JvmField val sensor = SensorState()

    /** The indoor reading as the screen shows it: the sensor's estimate, compensated and calibrated, in °C. */
    @JvmField val indoorReading: LazyValue = Lazies.lazyOf({
        // Null when the sensor's current reading has no temperature. Otherwise it is the room
        // value computed from the sensor estimate and the battery temperature, with the settings'
        // adjustment added last.
        sensor.current().temperature?.let { IndoorReading(TemperatureMath.roomTemperature(it, AppContext.batteryTemperature(), settings.adjustmentFormulaVersion.h()) + settings.temperatureAdjustment.h()) }
    })

    fun currentWeather(): WeatherResult? = weatherState.getValue() as WeatherResult?

    /** The current weather with its stations. */
    fun getWeather(): WeatherResult? = currentWeather()

    /** fetchWeather for a suspending caller. */
    suspend fun loadTemperature(latLng: LatLng): Boolean =
        suspendCoroutineUninterceptedOrReturn<Any?> { fetchWeather(latLng, it) } as Boolean

    /** Clears the last fetch's failure when a refresh starts. */
    suspend fun clearFetchFailure() {
        resultState.setValue(null)
    }

    /** The banner has loaded: nothing on the screen depends on it. */
    fun onAdLoaded() {}

    fun onAction(intent: WeatherAction) {
        // The launched job is not stored, so applyResult's cancel does not reach it.
        CoroutineSupport.scopeOf(this).launch(block = ScopedTask(this, intent, null, 25.toByte()))
    }

    /**
     * Resumable in three states held in the frame's label: 0 starts a fetch, 1 resumes after the
     * weather arrives, and 2 resumes after one of the waits. Any other label throws.
     */
    fun fetchWeather(latLng: LatLng?, continuation: Continuation<Any?>): Any? {
        // A frame of this method whose label has the sign bit set marks a resume, so the bit is
        // cleared and the frame is reused. Otherwise a new frame wraps the caller's continuation.
        val frame = if (continuation is FetchWeatherFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            FetchWeatherFrame(this, continuation)
        }
        var result = frame.result
        val state = frame.label
        val suspended = COROUTINE_SUSPENDED
        var location: SavedLocation? = null
        if (state == 0) {
            CoroutineSupport.throwOnFailure(result)
            location = settings.location.getValue() as SavedLocation?
        } else if (state != 1 && state != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            lateinit var weather: WeatherResult
            var missingLocation = false
            var attempts: Byte = 0
            var attempt = 0
            run show@{
                run retry@{
                    // Resuming after a wait restores the loop's counters and the fetched weather,
                    // then counts the wait that just finished.
                    if (state == 2) {
                        attempt = frame.attempt
                        attempts = frame.attempts
                        missingLocation = frame.missingLocation
                        weather = frame.weather
                        CoroutineSupport.throwOnFailure(result)
                        attempt++
                        return@retry
                    }
                    if (state == 1) {
                        missingLocation = frame.missingLocation
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        // True when no location is saved. Such a fetch also records the app-wide
                        // last temperature and its time. It is saved in the frame because location
                        // is not kept across the suspension.
                        missingLocation = location == null
                        val source = weatherSource.value as WeatherSource
                        val unlocked = AppContext.preferences().isPremium()
                        frame.missingLocation = missingLocation
                        frame.label = 1
                        result = source.runner.runIn(
                            ko0.c,
                            TileFetchCoroutine(source, latLng, false, unlocked, null),
                            frame
                        )
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    weather = result as WeatherResult
                    Analytics.logEvent("weather_received", null, 6)
                    if (missingLocation) {
                        AppContext.lastTemperature.setValue(weather.conditions.temperature)
                        AppContext.lastTemperatureTime = SystemClock.elapsedRealtime()
                    }
                    // For premium users or with the skipRetries flag the weather is shown at once:
                    // attempts stays 0 and the loop does not run.
                    if (AppContext.preferences().isPremium() || BuildFlags.skipRetries) {
                        return@show
                    }
                    // Otherwise there are three waits, each 500 to 999 ms because nextLong
                    // excludes its upper bound, so about 1.5 to 3 s pass before the weather
                    // appears.
                    attempts = 3
                }
                // random 500..1000 ms waits before showing, skipped while stopped
                while (attempt < attempts) {
                    // While stopped, the wait is skipped but the attempt still counts, so the loop
                    // ends at once and the weather is shown without delay.
                    if (!isStopped) {
                        // Everything the loop needs is stored in the frame before the delay,
                        // because locals are lost when the method returns suspended.
                        frame.weather = weather
                        frame.missingLocation = missingLocation
                        frame.attempts = attempts
                        frame.attempt = attempt
                        frame.label = 2
                        val randomSource = Random.Default
                        var delayed = Delays.delay(
                            Durations.fromLong(randomSource.nextLong(500L, 1000L), TimeUnitKind.MILLISECONDS),
                            frame
                        )
                        if (delayed !== suspended) {
                            delayed = Unit
                        }
                        if (delayed === suspended) {
                            return suspended
                        }
                    }
                    attempt++
                }
            }
            weatherState.setValue(weather)
            temperatureState.setDouble(weather.conditions.temperature)
            Analytics.logEvent("weather_shown", null, 6)
            return true
        } catch (e: AppException) {
            // An AppException thrown inside the try is marked and logged. It then becomes a
            // KnownFailure when classifyError recognises it, or else a MessageFailure carrying the
            // message or "Error".
            AppContext.status().hadError = true
            Analytics.logException(e)
            val info = NetworkUtils.classifyError(e)
            val failure: FetchFailure = if (info != null) KnownFailure(info) else MessageFailure(e.message ?: "Error")
            resultState.setValue(failure)
        } catch (e: CancellationException) {
            // a cancelled fetch only reports that nothing was shown
        }
        // Reached only after an AppException or a cancellation, so false means nothing reached
        // weatherState.
        return false
    }

    /**
     * Any previous load is cancelled first, so at most one load job runs. A choice with a place name
     * shows it and starts no load. Null hides the view and clears the name and the outdated flag.
     */
    fun applyResult(value: LocationResult?) {
        loadJob?.cancel(null)
        this.loadJob = null
        val msg = this.locationName
        val hasMsg = this.locationOutdated
        val visible = this.visibleFlag
        if (value != null) {
            visible.setValue(true)
            hasMsg.setValue(value.outdated)
            val text = value.placeName
            if (text != null) {
                msg.setValue(text)
                return
            }
            // With no place name, the shown name is cleared while a task launched with the choice
            // runs. Its job is kept so that the next call can cancel it.
            msg.setValue(null)
            this.loadJob = CoroutineSupport.scopeOf(this).launch(
                block = ScopedTask(this, value, null, 26.toByte())
            )
            return
        }
        visible.setValue(false)
        msg.setValue(null)
        hasMsg.setValue(false)
    }
}
