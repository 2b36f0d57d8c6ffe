/*
 * Draws the stations map while AppContext.stationsMapState holds a result: it builds bounds around
 * the place and its stations, keeps a camera state and a chosen-station state across compositions,
 * and hands them with the display size to ScreenContentLambda.
 */
package unnamed

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The stations map: the place of AppContext.stationsMapState and the weather stations around it
 * on the map (ScreenContentLambda's map branch), the camera fitted to them; a tapped station is
 * the chosen one.
 */
object StationsMapComposables {
    @JvmField val content = ComposableLambda(-1069322110, true, { composerObj: Any?, _: Any? ->
        val composer = composerObj as UiComposer
        val weather = AppContext.stationsMapState
        if (weather != null) {
            // The bounds cover the place and every station, so with no stations they shrink to the
            // place's single point.
            val bounds = LatLngBounds.builder().include(weather.location).apply { weather.items.forEach { include(it.location) } }.build()
            var camera = composer.K()
            if (camera == yc0.a) {
                // The first camera sits on the bounds' centre at zoom 11, with no tilt or bearing.
                camera = h30(CameraPosition(bounds.center, 11f, 0f, 0f))
                composer.f0(camera)
            }
            var selected = composer.K()
            if (selected == yc0.a) {
                selected = gt4.x<Any?>(null)
                composer.f0(selected)
            }
            // Packs width into the high 32 bits and height into the low 32 bits of one Long:
            // 1080×2400 gives (1080 shl 32) or 2400.
            val size = composer.context.resources.displayMetrics.let { (it.widthPixels.toLong() shl 32) or it.heightPixels.toLong() }
            ScreenContentLambda(bounds, camera, selected, weather.location, weather.conditions, weather.items, 2).invoke(iz(size), composer, 0)
        }
        Unit
    })
}
