// Restart lambdas of the main screen's composables (WeatherScreenKt): each composes its function
// again with the arguments of its last pass and changed | 1.
package unnamed

/**
 * Captures the two resource ids and the changed flags of the last pass, so invoke can compose
 * IconWithLabel again with exactly those values. Every class below follows this pattern and
 * differs only in the arguments it stores.
 */
class IconWithLabelUpdate(private val iconRes: Int, private val labelRes: Int, private val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * The first argument must be a UiComposer, or the cast fails with ClassCastException. The
     * second argument is never read.
     */
    override fun invoke(composer: Any?, flags: Any?): Any {
        // Or-ing in 1 sets only the lowest bit and keeps the others: a stored changed of 4 is
        // passed as 5, while 5 stays 5.
        WeatherScreenKt.IconWithLabel(iconRes, labelRes, composer as UiComposer, changed or 1)
        // Unit fills the non-null Any result that the override declares.
        return Unit
    }
}

/**
 * forecastData may be null and is handed on as is. onClick is the same function object that was
 * captured at construction.
 */
class TemperatureCardUpdate(private val modifier: Modifier, private val forecastData: ForecastData?, private val onClick: () -> Any?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.TemperatureCard(modifier, forecastData, onClick, composer as UiComposer, changed or 1)
        return Unit
    }
}

/**
 * Two flag words are kept. Only changed gets its low bit set on restart, while defaults passes
 * through unchanged: changed 2 and defaults 6 arrive as 3 and 6.
 */
class InfoCardUpdate(
    private val titleRes: Int, private val selected: Boolean, private val descriptionRes: Int, private val tag: String?,
    private val iconSize: Float, private val onClick: (() -> Any?)?, private val onSecondaryClick: (() -> Any?)?, private val content: ComposableLambda,
    private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.InfoCard(titleRes, selected, descriptionRes, tag, iconSize, onClick, onSecondaryClick, content, composer as UiComposer, changed or 1, defaults)
        return Unit
    }
}

/**
 * tint, tag and defaults are passed through untouched, and only changed is altered.
 */
class LabeledIconUpdate(
    private val iconRes: Int, private val labelRes: Int, private val tag: String, private val tint: Long,
    private val onClick: () -> Any?, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.LabeledIcon(iconRes, labelRes, tag, tint, onClick, composer as UiComposer, changed or 1, defaults)
        return Unit
    }
}

/**
 * Keeps the nullable value and the availability flag of the last pass. IndoorTemperature takes a
 * changed word here but no defaults word.
 */
class IndoorTemperatureUpdate(
    private val available: Boolean, private val value: TemperatureValue?, private val onClick: () -> Any?,
    private val changed: Int, private val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.IndoorTemperature(available, value, onClick, composer as UiComposer, changed or 1)
        return Unit
    }
}

/**
 * Holds the sensor state and the settings view model of the last pass, so the sheet is composed
 * again against those same objects, with both callbacks.
 */
class IndoorTipsSheetUpdate(
    private val sensor: SensorState, private val settings: SettingsViewModel, private val onDismiss: () -> Any?,
    private val onConfirm: () -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.IndoorTipsSheet(sensor, settings, onDismiss, onConfirm, composer as UiComposer, changed or 1)
        return Unit
    }
}

/**
 * modifier, locationName and both callbacks may be null. They are passed on as stored, with
 * defaults left as is.
 */
class LocationRowUpdate(
    private val modifier: Modifier?, private val locationName: String?, private val outdated: Boolean, private val showChevron: Boolean,
    private val onLocationClick: (() -> Any?)?, private val onChevronClick: (() -> Any?)?, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.LocationRow(modifier, locationName, outdated, showChevron, onLocationClick, onChevronClick, composer as UiComposer, changed or 1, defaults)
        return Unit
    }
}

class ScreenContentUpdate(private val state: ScreenUiState, private val viewModel: WeatherViewModel, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.ScreenContent(state, viewModel, composer as UiComposer, changed or 1)
        return Unit
    }
}

/**
 * value is required here, while modifier and onClick may be null.
 */
class TemperatureRowUpdate(
    private val modifier: Modifier?, private val value: TemperatureValue, private val enabled: Boolean, private val tag: String,
    private val onClick: (() -> Any?)?, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.TemperatureRow(modifier, value, enabled, tag, onClick, composer as UiComposer, changed or 1, defaults)
        return Unit
    }
}

/**
 * The four menu callbacks are stored in the order MenuList takes them, so reordering either list
 * would swap which action each entry runs.
 */
class MenuListUpdate(
    private val modifier: Modifier, private val showPremium: Boolean, private val onPremiumClick: () -> Any?, private val onShareClick: () -> Any?,
    private val onSettingsClick: () -> Any?, private val onAboutClick: () -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.MenuList(modifier, showPremium, onPremiumClick, onShareClick, onSettingsClick, onAboutClick, composer as UiComposer, changed or 1)
        return Unit
    }
}

/**
 * The direction is handed back as stored; nothing here converts or bounds it.
 */
class WindArrowUpdate(private val direction: Int, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.WindArrow(direction, composer as UiComposer, changed or 1)
        return Unit
    }
}

/** ContentColumn's restart lambda (kind 3). */
class ColumnContentLambda(private val content: ComposableLambda, private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any {
        WeatherScreenKt.ContentColumn(content, composer as UiComposer, changed or 1)
        return Unit
    }
}
