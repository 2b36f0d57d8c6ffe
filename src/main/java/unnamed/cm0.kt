// cm0 is a static-merge holder of app members: c, the location dialog (settings screen and main
// screen), and g, the indoor info sheet's text (main screen).
package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import dallelia.thermometer.R

object cm0 {
    /** The indoor info sheet's text (main screen). */
    @JvmField val g = sb0(-1183546421, false, pc1 { composer, _ ->
        val c = composer as UiComposer
        screenText(c, xy.N(R.string.your_phone_has_a_built_in_temperature_sensor, c))
        screenText(c, xy.N(R.string.we_use_ai, c))
        ac4.a
    })

    /**
     * The location dialog, composed inline: use the current location, pick a place on the map, or
     * one of the recent places (each with a remove button). A choice runs its callback (a recent
     * place becomes the chosen place, then onPlaceChosen) and closes the dialog.
     */
    @JvmStatic fun c(settings: SettingsViewModel, onDismiss: zb1, onCurrentLocation: zb1, onPickOnMap: zb1, onPlaceChosen: zb1?, composer: UiComposer, changed: Int, defaults: Int) {
        fun item(text: String, tag: String, modifier: kj2 = hj2.a, run: () -> Unit) =
            composer.addView(TextView(composer.context).apply { this.text = text }, r86.A(modifier, tag).with(ClickElement(true) { run(); onDismiss.invoke() }))
        composer.inNode(UiNode(composer.context), r86.A(hj2.a, "locationDialog")) {
            composer.addView(TextView(composer.context).apply { text = xy.N(R.string.location_for_outdoor_weather, composer) }, null)
            item(xy.N(R.string.use_my_current_location, composer), "currentLocation") { onCurrentLocation.invoke() }
            item(xy.N(R.string.pick_on_map, composer), "pickOnMap") { onPickOnMap.invoke() }
            for (place in settings.latestLocations.getValue() as List<*>) {
                place as SavedLocation
                composer.inNode(UiNode(composer.context).apply { orientation = LinearLayout.HORIZONTAL }, null) {
                    item(place.name, "recentPlace") {
                        AppContext.e().setCustomLocation(place)
                        settings.location.setValue(place)
                        settings.latestLocations.setValue(AppContext.e().latestLocations)
                        if (defaults and 16 == 0) onPlaceChosen?.invoke()
                    }
                    composer.addView(TextView(composer.context).apply { text = "×" }, r86.A(hj2.a, "removePlace").with(ClickElement(true) {
                        StatsSettingChange(settings, 0).invoke(place)
                    }))
                }
            }
            item(xy.N(R.string.close, composer), "close") {}
        }
    }
}
