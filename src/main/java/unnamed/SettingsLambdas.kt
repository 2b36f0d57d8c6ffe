// The settings screen's lambdas (SettingsScreenLambda kind 1, and the calibration the main screen
// shares), each byte kind as its call site builds it.
package unnamed

import android.app.Activity
import android.content.Context

/**
 * Settings actions: 0 toggles the thermometer image, 2 the indoor temperature (as their switches
 * do), 1 goes back to the current location, 3 resets the calibration.
 */
class n33(private val settings: SettingsViewModel, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any {
        when (kind.toInt()) {
            // Kinds 0 and 2 reuse SettingChange actions 8 and 7, so tapping the row flips the same
            // setting its switch does. true only has to be non-null.
            0 -> SettingChange(settings, 8).invoke(true)
            2 -> SettingChange(settings, 7).invoke(true)
            1 -> {
                // The preference and the state are cleared together, so both go back to the
                // current location at once.
                AppContext.preferences().setCustomLocation(null)
                settings.location.setValue(null)
            }
            else -> {
                // Any kind other than 0, 1 and 2 resets calibration, writing 0 to both the state
                // and TEMPERATURE_ADJUSTMENT.
                settings.temperatureAdjustment.setDouble(0.0)
                AppContext.preferences().preferences.edit().putFloat("TEMPERATURE_ADJUSTMENT", 0f).apply()
            }
        }
        return Unit
    }
}

/** The switch at the end of a settings item: 0 the thermometer image, 1 the indoor temperature. */
class o33(private val settings: SettingsViewModel, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val thermometer = kind.toInt() == 0
        // The switch shows the current value and toggles through the matching SettingChange, so
        // its flip and the row's flip are the same code.
        ComposeUi.switchButton(if (thermometer) settings.showsThermometer() else settings.isShowIndoor(), SettingChange(settings, if (thermometer) 8 else 7),
            r86.A(hj2.a, if (thermometer) "thermometerSwitch" else "indoorSwitch"), null, true, null, null, composer as UiComposer, 0, 0)
        return Unit
    }
}

/** Kind 29: the calibration's OK: the room temperature (°C) the user reads sets the adjustment. */
class w(private val settings: SettingsViewModel, private val sensor: SensorState, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        // value is the room temperature the user entered; reportStats derives the adjustment from
        // it and sends the report.
        settings.reportStats(sensor, (value as Number).toDouble())
        return Unit
    }
}

/**
 * Two settings items (one with the activity, kind 3, and one with a context) that do nothing;
 * the screen never shows them (PreferencesComposables passes false), so they do
 * nothing.
 */
class hz2(private val activity: Activity?, private val settings: SettingsViewModel, private val kind: Byte) : () -> Any? {
    constructor(settings: SettingsViewModel, context: Context) : this(null, settings, 0)

    override fun invoke(): Any = Unit
}
