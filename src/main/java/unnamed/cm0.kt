// cm0 is a static-merge holder of app members: c, the location dialog (settings screen and main
// screen), and g, the indoor info sheet's text (main screen).
package unnamed

import dallelia.thermometer.R

object cm0 {
    /** The indoor info sheet's text (main screen). */
    @JvmField val g = ComposableLambda(-1183546421, false, { composer: Any?, _: Any? ->
        val c = composer as UiComposer
        screenText(c, xy.N(R.string.your_phone_has_a_built_in_temperature_sensor, c))
        screenText(c, xy.N(R.string.we_use_ai, c))
        Unit
    })

    /**
     * The location dialog, composed inline: use the current location, pick a place on the map, or
     * one of the recent places (each with a remove button). A choice runs its callback (a recent
     * place becomes the chosen place, then onPlaceChosen) and closes the dialog.
     */
    @JvmStatic fun c(settings: SettingsViewModel, onDismiss: () -> Any?, onCurrentLocation: () -> Any?, onPickOnMap: () -> Any?, onPlaceChosen: (() -> Any?)?, composer: UiComposer, changed: Int, defaults: Int) {
        // Every item runs its own action first and then onDismiss, so the callbacks always see the
        // dialog still open.
        fun item(text: String, tag: String, run: () -> Unit) =
            screenText(composer, text, null, do5.l(r86.A(hj2.a, tag), true, null, { run(); onDismiss.invoke(); Unit }, 0))
        val columnPolicy = y80.a(fp4.c, gy0.n, composer, 0)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        rh5.t(gh1.i, composer, columnPolicy)
        rh5.t(gh1.g, composer, re6.s(composer, r86.A(hj2.a, "locationDialog")))
        screenText(composer, xy.N(R.string.location_for_outdoor_weather, composer))
        item(xy.N(R.string.use_my_current_location, composer), "currentLocation") { onCurrentLocation.invoke() }
        item(xy.N(R.string.pick_on_map, composer), "pickOnMap") { onPickOnMap.invoke() }
        // The list is read during composition, so a chosen or removed place redraws from the new
        // list; each place gets its own row with its name and a remove button.
        for (place in settings.latestLocations.getValue() as List<*>) {
            place as SavedLocation
            val rowPolicy = se3.a(fp4.a, gy0.k, composer, 0)
            composer.Y()
            if (composer.S) composer.k(ty1.S) else composer.i0()
            rh5.t(gh1.i, composer, rowPolicy)
            rh5.t(gh1.g, composer, re6.s(composer, hj2.a))
            item(place.name, "recentPlace") {
                // The place is stored first, then mirrored into settings.location, and
                // latestLocations is re-read from the store so the list shows what the store now
                // holds.
                AppContext.preferences().setCustomLocation(place)
                settings.location.setValue(place)
                settings.latestLocations.setValue(AppContext.preferences().latestLocations)
                // onPlaceChosen runs only when bit 16 of defaults is clear and the callback is not
                // null.
                if (defaults and 16 == 0) onPlaceChosen?.invoke()
            }
            // Unlike the items, the remove button does not close the dialog, so several places can
            // be removed in a row.
            screenText(composer, "×", null, do5.l(r86.A(hj2.a, "removePlace"), true, null, {
                SettingChange(settings, 0).invoke(place)
                Unit
            }, 0))
            // Closes this place's row; the last p(true) closes the column, in reverse order of
            // opening.
            composer.p(true)
        }
        // Close has no action of its own; item still runs onDismiss.
        item(xy.N(R.string.close, composer), "close") {}
        composer.p(true)
    }
}
