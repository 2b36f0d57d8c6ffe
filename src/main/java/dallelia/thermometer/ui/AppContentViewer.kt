/*
 * Composes the main screen by handing the view model and the current composer, cast to UiComposer,
 * to WeatherScreenKt.ScreenState with no change flags set.
 */
package dallelia.thermometer.ui

import androidx.compose.runtime.currentComposer
import unnamed.UiComposer
import unnamed.WeatherScreenKt
import unnamed.WeatherViewModel

/**
 * MainActivity's content: the main screen (WeatherScreenKt.ScreenState) for its view model. The
 * screen asks for the map through its own action (WeatherAction.MAP), so onSelectLocation is the
 * same way in, kept for the caller.
 */
fun AppContentViewer(mainViewModel: WeatherViewModel, onSelectLocation: () -> Unit) {
    WeatherScreenKt.ScreenState(mainViewModel, currentComposer as UiComposer, 0)
}
