/*
 * Supplies WeatherViewModel's parts: the action list, a premium flow that follows the settings
 * store, the failure texts the outdoor card shows, the location result, and kind-switched lambdas
 * for derived values, lazy helpers and jobs. ScopedTask kind 26 turns a LocationResult into
 * locationName through the geocoder, falling back to coordinates.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import dallelia.thermometer.R
import dallelia.thermometer.helpers.AddressResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/** The main screen's actions, handled by StateCollector kind 8 in MainActivity. */
enum class WeatherAction { PAYWALL_TOP_NAV, PAYWALL_BOTTOM_BANNER, SETTINGS, ABOUT, TOGGLE_UNIT, REFRESH, CURRENT_LOCATION, MAP, LOCATION_UPDATE, STATIONS_MAP, SHARE }

/** The premium state as a flow (syncing), following PREMIUM_ACTIVE in the settings store. */
class Location2 {
    private val store = AppContext.preferences().preferences
    /**
     * Starts from the stored value, so syncing has a value before any change arrives.
     */
    private val premium = MutableStateFlow(AppContext.preferences().isPremium())
    /**
     * Kept in a field: SharedPreferences holds registered listeners only weakly, so this reference
     * keeps the listener alive as long as this object. It re-reads isPremium rather than the
     * changed entry.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "PREMIUM_ACTIVE") premium.value = AppContext.preferences().isPremium()
    }

    /**
     * Exposed read-only; only the listener writes premium, and MutableStateFlow skips equal
     * values, so rewriting the same flag emits nothing.
     */
    @JvmField val syncing: StateFlow<Boolean> = premium

    init {
        store.registerOnSharedPreferenceChangeListener(listener)
    }
}

/** Why the last fetch showed no weather, as the outdoor card tells it. */
sealed class FetchFailure {
    abstract fun text(context: Context): String
}

/** A network failure NetworkUtils.classifyError recognised. */
class KnownFailure(@JvmField val error: ReportError) : FetchFailure() {
    /**
     * Each ReportError maps to one string; the when is exhaustive, so a new error kind will not
     * compile until it is given a text.
     */
    override fun text(context: Context): String = context.getString(
        when (error) {
            ReportError.TIMEOUT -> R.string.error_timeout
            ReportError.NO_INTERNET -> R.string.error_no_internet
            ReportError.OTHER -> R.string.error_other
        }
    )
}

/** Any other failure: its message. */
class MessageFailure(@JvmField val message: String) : FetchFailure() {
    override fun text(context: Context): String = message
}

object BuildFlags {
    /** Shows a fetched report without the display delays (off in release builds). */
    @JvmField var skipRetries = false
}

enum class DisplayMode { DEFAULT }

/** Where the weather is for: the point, whether the fix is outdated, and its name when known. */
class LocationResult(@JvmField val latLng: LatLng, @JvmField val outdated: Boolean, @JvmField val placeName: String?)

/** WeatherViewModel's derived values: 12 the outdoor card's values, 13 the gauge's temperature (°C). */
class ViewModelLambda(private val viewModel: WeatherViewModel, private val kind: Byte) : () -> Any? {
    /**
     * Kind 12 gives null when there is no current weather; every other kind, not only 13, reads
     * temperatureState.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        12 -> viewModel.currentWeather()?.let {
            val settings = viewModel.settings
            // The settings are read on every call, so a changed unit, decimals, pressure or wind
            // setting takes effect at the next evaluation.
            ForecastFactory.create(it.conditions, settings.isCelsius(), settings.showDecimals.getValue() as Boolean, 0,
                settings.pressureUnit.getValue() as PressureUnit, settings.seaLevelPressure.getValue() as Boolean,
                settings.windSpeedUnit.getValue() as WindSpeedUnit)
        }
        else -> viewModel.temperatureState.h()
    }
}

/** WeatherViewModel's lazily made helpers: 14 the geocoder, 15 the weather source. */
class LazyInit(private val kind: Byte) : () -> Any? {
    /**
     * Any kind other than 14 makes a WeatherSource.
     */
    override fun invoke(): Any = if (kind.toInt() == 14) AddressResolver() else WeatherSource()
}

/** WeatherViewModel's jobs: 25 hands an action to the screen, 26 names the place of a location. */
class ScopedTask(private val viewModel: WeatherViewModel, private val arg: Any?, continuation: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 25) {
            // Kind 25 only emits arg to requestFlow and returns, never touching the geocoder.
            viewModel.requestFlow.emit(arg)
            return
        }
        val latLng = (arg as LocationResult).latLng
        // On any geocoder failure the name falls back to formatted coordinates, so locationName is
        // always set after a normal run.
        val name = try {
            (viewModel.addressResolver.value as AddressResolver).resolve(latLng).text
        } catch (e: CancellationException) {
            // Rethrown first because the broad Exception catch below would otherwise swallow the
            // cancellation and go on to write locationName.
            throw e
        } catch (e: Exception) {
            Analytics.logException(e)
            AppUtils.formatCoordinates(latLng).text
        }
        viewModel.locationName.setValue(name)
    }
}
