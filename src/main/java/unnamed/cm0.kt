// cm0 is a static-merge holder of app members: c, the location dialog (settings screen and main
// screen), and g, the indoor info sheet's text (main screen).
package unnamed

import dallelia.thermometer.R

object cm0 {
    /** The indoor info sheet's text. */
    @JvmField val g = sb0(-1183546421, false, pc1 { composer, _ ->
        val c = composer as UiComposer
        screenText(c, xy.N(R.string.your_phone_has_a_built_in_temperature_sensor, c))
        screenText(c, xy.N(R.string.we_use_ai, c))
        ac4.a
    })

    /**
     * The location dialog, composed inline: use the current location, pick a place on the map and,
     * when given (bit 16 of defaults clear), update the location; a choice closes the dialog.
     */
    @JvmStatic fun c(settings: SettingsViewModel, onDismiss: zb1, onCurrentLocation: zb1, onPickOnMap: zb1, onUpdate: zb1?,
                     composer: UiComposer, changed: Int, defaults: Int) {
        composer.inNode(UiNode(composer.context), hj2.a.with(TagElement("location_dialog"))) {
            screenText(composer, xy.N(R.string.location_for_outdoor_weather, composer))
            val choices = listOfNotNull(Triple(R.string.current_location, "current_location", onCurrentLocation),
                Triple(R.string.choose_on_map, "choose_on_map", onPickOnMap),
                onUpdate?.takeIf { defaults and 16 == 0 }?.let { Triple(R.string.update_location, "update_location", it) })
            for ((label, tag, action) in choices) {
                screenButton(composer, label, tag) {
                    onDismiss.invoke()
                    action.invoke()
                }
            }
            screenButton(composer, R.string.close, "close") { onDismiss.invoke() }
        }
    }
}
