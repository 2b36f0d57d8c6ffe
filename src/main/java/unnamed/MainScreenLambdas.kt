// The main screen's lambdas (WeatherScreenKt, ScreenContentLambda[0]): actions, dialog flags,
// card contents, sheet buttons and texts, each byte kind as its call site builds it.
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import dallelia.thermometer.R
import java.util.Locale

/**
 * Every main-screen text goes through here, with only text, style and modifier varying; a null
 * style or modifier is passed on as is.
 */
internal fun screenText(composer: UiComposer, text: String, style: r54? = null, modifier: Modifier? = null) =
    x44.b(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)

/** A text button, tagged, running onClick. */
internal fun screenButton(composer: UiComposer, labelRes: Int, tag: String, onClick: () -> Unit) =
    aa5.d({ onClick(); Unit }, r86.A(hj2.a, tag), true, null, null, null, null,
        { _, c, _ -> screenText(c as UiComposer, xy.N(labelRes, composer)); Unit }, composer, 0, 0)

/** Opens (kinds 9, 11, 12, 13, 20, 24) or closes (7, 8, 10, 15, 21, 25) the dialog whose flag it holds. */
class b6(private val state: cn2<Any?>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any {
        // The kind alone decides the value: an opening kind writes true and every other kind
        // writes false, so b6(flag, 13) opens and b6(flag, 10) closes the same flag.
        state.setValue(kind.toInt() in setOf(9, 11, 12, 13, 20, 24))
        return Unit
    }
}

/** The main screen's actions: kind 0 resets the calibration; the others send a WeatherAction. */
class ga2(private val viewModel: WeatherViewModel, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any {
        val action = when (kind.toInt()) {
            0 -> {
                // Kind 0 returns here, so no WeatherAction is sent for it.
                n33(viewModel.settings, 3).invoke()
                return Unit
            }
            1 -> WeatherAction.SHARE
            2 -> WeatherAction.SETTINGS
            3 -> WeatherAction.ABOUT
            4 -> WeatherAction.REFRESH
            5 -> WeatherAction.PAYWALL_BOTTOM_BANNER
            6 -> WeatherAction.TOGGLE_UNIT
            7 -> WeatherAction.STATIONS_MAP
            8 -> WeatherAction.PAYWALL_TOP_NAV
            9 -> WeatherAction.CURRENT_LOCATION
            10 -> WeatherAction.MAP
            else -> WeatherAction.LOCATION_UPDATE
        }
        // Every action goes through the one onAction entry, so the view model decides what each
        // one means.
        viewModel.onAction(action)
        return Unit
    }
}

/** Kind 4: the calibration dialog's apply, saved as the settings screen saves it. */
class wz1(private val viewModel: WeatherViewModel, private val kind: Byte) : (Any?) -> Any? {
    /**
     * Returns whatever the saving function gives, or Unit when it gives null, so callers always
     * get a non-null value.
     */
    override fun invoke(value: Any?): Any = w(viewModel.settings, viewModel.sensor, 29).invoke(value) ?: Unit
}

/** A function reference; kind 7 is WeatherViewModel::onAdLoaded. */
class mc(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) : () -> Any?, fv1 {
    override fun invoke(): Any {
        (receiver as WeatherViewModel).onAdLoaded()
        return Unit
    }
}

/** The no-op click handlers of omitted arguments (kinds 9-13). */
class NoOpClick(private val kind: Byte) : () -> Any? {
    /**
     * Returns Unit for every kind, so an omitted click does nothing.
     */
    override fun invoke(): Any = Unit
}

/** A sheet's dismiss request (kinds 3, 4): runs its onDismiss. */
class DismissHandler(private val onDismiss: () -> Any?, private val kind: Byte) : () -> Any? {
    /**
     * A null result from onDismiss becomes Unit, so the caller always gets a non-null value.
     */
    override fun invoke(): Any = onDismiss.invoke() ?: Unit
}

/** Kind 29: the menu row's end alignment (the position in the given size is its end). */
class EndAlignment(private val kind: Byte) : (Any?, Any?) -> Any? {
    /**
     * The layout direction does not change the result, so right-to-left layouts get the same
     * position.
     */
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = size
}

/** Kind 2: turns the wind arrow's layer to the wind's direction. */
class ArrowLambda(private val direction: Int, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(layer: Any?): Any {
        (layer as? View)?.rotation = direction.toFloat()
        return Unit
    }
}

/**
 * Kind 12: while the screen is stopped the view model skips its display delays; while it is
 * started, the screen's actions go to the activity (StateCollector kind 8).
 */
class ScreenLifecycleEffect(private val owner: j32, private val viewModel: WeatherViewModel, private val context: Context, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) viewModel.isStopped = false
            if (event == Lifecycle.Event.ON_STOP) viewModel.isStopped = true
        }
        owner.lifecycle.addObserver(observer)
        val actions = owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the screen drops below STARTED and
            // starts it again on the next start, so actions are not handled while the screen is in
            // the background.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.dataFlow.collect(StateCollector(context, 8)) }
        }
        // Disposing removes the observer and cancels the collecting job, so a restarted or removed
        // effect leaves no second observer or collector behind.
        return DisposableEffectResult {
            owner.lifecycle.removeObserver(observer)
            actions.cancel()
        }
    }
}

/** Kind 6: the location prompt's button label. */
class ContentLambdaHolder(private val style: r54, private val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val c = composer as UiComposer
        // The label uses the style passed in, not a fixed screen style.
        screenText(c, xy.N(R.string.choose_location, c), style)
        return Unit
    }
}

/**
 * Kinds 0, 1: the indoor tips sheet's and the indoor info sheet's Close button; 2: ModalSheet's restart;
 * 3: LocationPrompt's restart.
 */
class SheetContentWrapper(private val action: () -> Any?, private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    /**
     * The two-argument form passes 0 for changed, as the button kinds use.
     */
    constructor(action: () -> Any?, kind: Byte) : this(action, 0, kind)

    override fun invoke(composer: Any?, flags: Any?): Any {
        when (kind.toInt()) {
            // Restart kinds re-enter the composable they belong to, passing the stored action and
            // changed with its lowest bit set.
            2 -> WeatherScreenKt.ModalSheet(action, composer as UiComposer, changed or 1)
            3 -> WeatherScreenKt.LocationPrompt(action, composer as UiComposer, changed or 1)
            else -> screenButton(composer as UiComposer, R.string.close, "close") { action.invoke() }
        }
        return Unit
    }
}

/** Kind 17: the indoor tips sheet's Adjust button: closes the sheet and opens the calibration. */
class AdjustButton(private val onDismiss: () -> Any?, private val onConfirm: () -> Any?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        screenButton(composer as UiComposer, R.string.adjust, "adjust") {
            // onDismiss runs before onConfirm, so the sheet's close is asked for before the
            // calibration is opened.
            onDismiss.invoke()
            onConfirm.invoke()
        }
        return Unit
    }
}

/** Kind 24: the indoor tips sheet's text; kind 25: Divider's restart. */
class ComposeHelper(private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    constructor(kind: Byte) : this(0, kind)

    override fun invoke(composer: Any?, flags: Any?): Any {
        // Only kind 25 is the restart; every other kind draws the tips text.
        if (kind.toInt() == 25) {
            WeatherScreenKt.Divider(changed or 1, composer as UiComposer)
        } else {
            val c = composer as UiComposer
            screenText(c, xy.N(R.string.indoor_tips, c))
        }
        return Unit
    }
}

/** Kind 16: the outdoor card's humidity column; kind 15: ScreenState's restart. */
class ScreenLambda(private val target: Any?, private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    constructor(target: Any?, kind: Byte) : this(target, 0, kind)

    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as UiComposer
        if (kind.toInt() == 15) {
            WeatherScreenKt.ScreenState(target as WeatherViewModel, c, changed or 1)
        } else {
            // Humidity is rounded to a whole percent: 63.5 gives 64% and 63.4 gives 63%.
            screenText(c, Math.round((target as ForecastData).humidity).toString() + "%", WeatherScreenKt.bodyStyle(c))
            screenText(c, xy.N(R.string.humidity, c), WeatherScreenKt.captionStyle(c))
        }
        return Unit
    }
}

/** The outdoor card's pressure (kind 0) and wind (kind 1) columns, numbers in the locale's format. */
class LocaleLambda(private val forecast: ForecastData, private val locale: Locale, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as UiComposer
        if (kind.toInt() == 0) {
            // The format is built from the unit's decimals, so with 2 decimals 1013.25 prints as
            // 1013.25, or as 1013,25 in a locale that uses a decimal comma.
            val pressure = String.format(locale, "%.${forecast.pressureUnit.decimals}f", forecast.pressure)
            screenText(c, pressure + " " + xy.N(forecast.pressureUnit.a, c), WeatherScreenKt.bodyStyle(c))
            screenText(c, xy.N(R.string.pressure, c), WeatherScreenKt.captionStyle(c))
        } else {
            // Wind speed goes through ForecastFactory.number instead of a unit-driven format, and
            // the arrow then turns to windDirection.
            screenText(c, ForecastFactory.number(locale, forecast.windSpeed) + " " + xy.N(forecast.windSpeedUnit.a, c), WeatherScreenKt.bodyStyle(c))
            WeatherScreenKt.WindArrow(forecast.windDirection, c, 0)
            screenText(c, xy.N(R.string.wind, c), WeatherScreenKt.captionStyle(c))
        }
        return Unit
    }
}

/**
 * An info card's content: its title row (tagged, running onClick) with the badge icon (running
 * onBadgeClick) when badgeRes is not -1, then the card's own content.
 */
class CardContentLambda(
    private val content: ComposableLambda, private val selected: Boolean, private val onClick: () -> Any?, private val titleRes: Int,
    private val badgeRes: Int, private val tag: String?, private val iconSize: Float, private val onBadgeClick: () -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as UiComposer
        var header = do5.selectable(hj2.a, selected, onClick)
        // An empty or null tag leaves the header modifier unchanged.
        if (!tag.isNullOrEmpty()) header = r86.A(header, tag)
        val rowPolicy = se3.a(fp4.a, gy0.k, c, 48)
        // The title and badge are emitted between c.Y() and c.p(true); content is invoked only
        // after c.p(true), outside that span.
        c.Y()
        if (c.S) c.k(ty1.S) else c.i0()
        rh5.t(gh1.i, c, rowPolicy)
        rh5.t(gh1.g, c, re6.s(c, header))
        screenText(c, xy.N(titleRes, c), WeatherScreenKt.captionStyle(c))
        // -1 is the no-badge marker; any other value is read as the badge resource, which runs
        // onBadgeClick and is built with the "badge" string and iconSize.
        if (badgeRes != -1) {
            jl1.b(z86.K(badgeRes, c), null, do5.l(r86.A(es3.b(hj2.a, iconSize), "badge"), true, null, onBadgeClick, 0), ColorValues.Content, c, 0, 0)
        }
        c.p(true)
        content.invoke(c, 0)
        return Unit
    }
}

/**
 * The outdoor card's content: the location prompt while no place is chosen, else the location row
 * and the temperature (an error text, a progress bar while loading, "not available" when empty);
 * the stations entry when the fetch is done and has stations.
 */
class ha2(private val state: ScreenUiState, private val locationDialog: cn2<Any?>, private val viewModel: WeatherViewModel, private val showStations: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as UiComposer
        // One b6 of kind 13 serves the prompt and both row callbacks, and kind 13 writes true, so
        // each of them opens the location dialog flag.
        val openDialog = b6(locationDialog, 13)
        // The prompt is for no place at all: none picked, and no device location named or loading.
        if (state.noLocation && state.locationName == null && !state.loading) {
            WeatherScreenKt.LocationPrompt(openDialog, c, 0)
            return Unit
        }
        WeatherScreenKt.LocationRow(null, state.locationName, state.locationOutdated, true, openDialog, openDialog, c, 0, 9)
        val failure = state.fetchFailure
        // The order sets priority: an error wins over a forecast, and a forecast wins over the
        // progress bar. So while loading with a forecast already present, the forecast shows
        // instead of progress.
        when {
            failure != null -> screenText(c, failure.text(c.context), null, r86.A(hj2.a, "error"))
            // Tapping the temperature sends TOGGLE_UNIT through ga2 kind 6.
            state.outdoorForecast != null -> WeatherScreenKt.TemperatureCard(hj2.a, state.outdoorForecast, ga2(viewModel, 6), c, 0)
            state.loading -> mn0.d(r86.A(hj2.a, "progress"), j80.e, c, 0)
            else -> screenText(c, xy.N(R.string.not_available, c))
        }
        // The stations entry needs both the caller's showStations and stations in the state;
        // tapping it sends STATIONS_MAP through ga2 kind 7.
        if (showStations && state.stationsPresent) {
            screenText(c, xy.N(R.string.weather_stations, c), WeatherScreenKt.captionStyle(c), do5.l(r86.A(hj2.a, "stations"), true, null, ga2(viewModel, 7), 0))
        }
        return Unit
    }
}

/** The indoor card's content: the estimated room temperature (a tap switches °C/°F). */
class ia2(private val viewModel: WeatherViewModel, private val state: ScreenUiState) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val c = composer as UiComposer
        // Availability comes from a fresh sensor read while the shown value comes from the state's
        // reading, so the two can differ until the state updates.
        val available = viewModel.sensor.current().temperature != null
        // No reading gives a null value; otherwise the Celsius reading is formatted in the unit
        // that state.celsius selects.
        val value = state.indoorReading?.let { ForecastFactory.temperature(it.celsius, state.celsius, false) }
        WeatherScreenKt.IndoorTemperature(available, value, ga2(viewModel, 6), c, 0)
        return Unit
    }
}
