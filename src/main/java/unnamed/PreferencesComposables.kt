/*
 * Builds the settings screen's content. It gets SettingsViewModel from a ViewModelProvider on the
 * activity and keeps four objects through the composer: a SensorState, a map-picker launcher, the
 * list of setting values the screen opened with, and three small states. Each object is created
 * only when composer.K() returns yc0.a, and it is then passed to composer.f0. All of them go to
 * SettingsScreenLambda, wrapped by vk5.A and shown through hd.a.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

/**
 * The settings screen (PreferencesActivity): SettingsScreenLambda kind 1 in a scaffold, with the
 * settings view model, a launcher for the map picker (its result reloads the place) and the
 * indoor sensor. Once a setting differs from what the screen opened with, the activity's result
 * is RESULT_OK, so the main screen refreshes.
 */
object PreferencesComposables {
    @JvmField val content = ComposableLambda(-1021577420, true, { composerObj: Any?, _: Any? ->
        val composer = composerObj as UiComposer
        val activity = composer.activity
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        val empty = yc0.a
        var sensor = composer.K()
        if (sensor === empty) {
            sensor = SensorState()
            composer.f0(sensor)
        }
        var mapLauncher = composer.K()
        if (mapLauncher === empty) {
            // The picker's result code goes to SettingChange action 6, which reloads the place and
            // the recent places only on RESULT_OK.
            val launcher = activity.activityResultRegistry.register("settings_map", ActivityResultContracts.StartActivityForResult()) {
                SettingChange(settings, 6).invoke(it.resultCode)
            }
            mapLauncher = db2(launcher) { Intent().setClassName(activity, "dallelia.thermometer.ui.MapActivity") }
            composer.f0(mapLauncher)
        }
        // Ten settings are read into one list, so a single equality test against the opening list
        // detects any change.
        val shown = listOf(settings.celsius, settings.pressureUnit, settings.seaLevelPressure, settings.windSpeedUnit, settings.showDecimals,
            settings.location, settings.indoorThermometer, settings.showThermometer, settings.showIndoor, settings.temperatureAdjustment).map { it.getValue() }
        var opened = composer.K()
        if (opened === empty) {
            opened = shown
            composer.f0(opened)
        }
        // Once the result is set it is never reset here, so changing a setting back still leaves
        // RESULT_OK.
        if (shown != opened) activity.setResult(Activity.RESULT_OK)
        var states = composer.K()
        if (states === empty) {
            // premiumActive takes isPremium once, when the states are created, and is not read
            // again on later passes.
            states = listOf(gt4.x(false), gt4.x(AppContext.preferences().isPremium()), gt4.x(""))
            composer.f0(states)
        }
        val (optionVisible, premiumActive, premiumLabel) = states as List<*>
        hd.a(null, vk5.A(-1195553316, SettingsScreenLambda(settings, mapLauncher as db2, sensor as SensorState, false,
            optionVisible as cn2<*>, premiumActive as cn2<*>, premiumLabel as cn2<*>), composer), composer, 0, 0)
        Unit
    })
}
