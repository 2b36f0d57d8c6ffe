// Stand-ins for the outside code that the map screens call under short names: Google Maps
// (maps-compose camera state, map and marker state, the CameraUpdateFactory binder call and bounds
// update) and the fused location client (over LocationManager's last known location). The map is a
// plain view that shows the camera target and the markers as text and turns a tap into the map-click
// callback.
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Parcelable
import android.view.MotionEvent
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Locale
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.tan

// Google Maps

/** CameraUpdate: a new target, and a zoom (null keeps the zoom). */
class ee3(wrapper: Any?) {
    private val move = wrapper as CameraMove
    @JvmField val target: LatLng = move.target
    @JvmField val zoom: Float? = move.zoom
}

/** What a camera update carries (the binder object of the real call). */
class CameraMove(@JvmField val target: LatLng, @JvmField val zoom: Float?)

/** maps-compose CameraPositionState: the camera position, a state; a(update, ms) animates (moves) it. */
class h30 @JvmOverloads constructor(initial: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    private val state = SnapshotState(initial)
    val position: CameraPosition get() = state.getValue()

    suspend fun a(update: ee3, durationMs: Int) {
        val old = position
        // Moves the camera at once and ignores durationMs. Maps-compose's animate moves the camera
        // over that time and suspends until the animation ends or is cancelled.
        state.setValue(CameraPosition(update.target, update.zoom ?: old.zoom, old.tilt, old.bearing))
    }
}

/** maps-compose MarkerState: where a marker stands. */
class ie1(@JvmField val position: LatLng)

/** maps-compose Marker(state, title): a marker on the map whose content is being composed. */
object Markers {
    @JvmStatic fun marker(state: ie1, title: String?, composer: UiComposer, changed: Int) {
        GoogleMapView.current()?.addMarker(state.position, title)
    }
}

/** The parcel of the CameraUpdateFactory binder call, held as plain values. */
class MapParcel {
    @JvmField val values = ArrayList<Any?>()
    fun readStrongBinder(): Any? = values[0]
    fun recycle() = values.clear()
}

/** The CameraUpdateFactory delegate: F obtains a parcel, D transacts (8 = newLatLng). */
class CameraUpdateDelegate {
    fun F() = MapParcel()
    fun D(data: MapParcel, code: Int): MapParcel {
        // Only transaction 8 is served, and any other code fails this check. The real
        // CameraUpdateFactory delegate handles each of its factory methods.
        check(code == 8) { "transaction $code" }
        return MapParcel().also { it.values.add(CameraMove(data.values[0] as LatLng, null)) }
    }
}

/** CameraUpdateFactory: i its delegate, E newLatLngZoom, newLatLngBounds. */
object MapBuilder {
    @JvmField val i = CameraUpdateDelegate()
    @JvmStatic fun E(latLng: LatLng, zoom: Float) = ee3(CameraMove(latLng, zoom))

    /**
     * The bounds' centre (midway in Mercator y) and the greatest zoom (at most 21) that shows them in width x height
     * pixels less the padding on each side: Web Mercator, 256-pixel tiles.
     */
    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): ee3 {
        // Mercator y of a latitude, the world being 1 wide.
        fun y(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / (2 * PI)
        val north = y(bounds.northeast.latitude)
        val south = y(bounds.southwest.latitude)
        val longitudes = (bounds.northeast.longitude - bounds.southwest.longitude).let { if (it < 0) it + 360 else it } / 360
        val zoom = log2(minOf((width - 2 * padding).coerceAtLeast(1) / (256 * longitudes),
            (height - 2 * padding).coerceAtLeast(1) / (256 * (north - south)))).coerceIn(0.0, 21.0)
        val latitude = Math.toDegrees(2 * atan(exp((north + south) * PI)) - PI / 2)
        return ee3(CameraMove(LatLng(latitude, bounds.center.longitude), zoom.toFloat()))
    }
}

/** Parcel writes: c writes a parcelable. */
object wj5 {
    @JvmStatic fun c(parcel: MapParcel, value: Parcelable?) {
        parcel.values.add(value)
    }
}

/** IObjectWrapper.Stub.asInterface */
object hr2 {
    @JvmStatic fun F(binder: Any?): Any? = binder
}

/** Preconditions.checkNotNull(value, message) */
object xe2 {
    @JvmStatic fun v(message: String, value: Any?) = checkNotNull(value) { message }
}

/** RuntimeRemoteException */
class la0(cause: Throwable, kind: Byte) : RuntimeException(cause)

/**
 * The Google map (m75.b GoogleMap): a text view that shows the camera target, its zoom and the
 * markers. A tap becomes a map click at the tapped point (the view's centre is the camera target);
 * a click without a touch, or performMapClick, clicks the given point.
 */
class GoogleMapView(context: Context) : TextView(context) {
    var cameraState: h30? = null
    var onMapClick: ((LatLng) -> Unit)? = null
    private val markers = ArrayList<String>()
    private var touched: LatLng? = null

    /** Marker(state, title): a marker at the point (the content of the map being composed calls it). */
    fun addMarker(position: LatLng, title: String?) {
        markers.add(format(position) + (title?.let { " $it" } ?: ""))
        show()
    }

    private fun show() {
        val position = cameraState?.position ?: return
        text = buildString {
            append("Map ").append(format(position.target)).append(" zoom ").append(position.zoom.toInt())
            markers.forEach { append("\nMarker ").append(it) }
        }
    }

    fun performMapClick(latLng: LatLng) {
        onMapClick?.invoke(latLng)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val position = cameraState?.position
            if (position != null) {
                // Web-Mercator degrees per pixel at the zoom (256-pixel tiles).
                val degrees = 360.0 / (256.0 * 2.0.pow(position.zoom.toDouble()))
                // Latitude moves by the same degrees per pixel as longitude, a flat approximation.
                // The real map uses a Mercator projection, which stretches latitude away from the
                // equator. At zoom 0 the step is 360/256, about 1.406 degrees per pixel, so a tap
                // 10 pixels below centre lowers latitude by about 14.06.
                touched = LatLng(position.target.latitude - (event.y - height / 2f) * degrees,
                    position.target.longitude + (event.x - width / 2f) * degrees)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        (touched ?: cameraState?.position?.target)?.let { performMapClick(it) }
        touched = null
        return true
    }

    private fun format(latLng: LatLng) = String.format(Locale.US, "%.4f, %.4f", latLng.latitude, latLng.longitude)

    companion object {
        private var current: GoogleMapView? = null

        /** The map whose content is being composed: its markers go on it. */
        @JvmStatic fun current(): GoogleMapView? = current

        /** GoogleMap(cameraPositionState, onMapClick) { content }: the map view, kept across passes; content adds the markers. */
        @JvmStatic fun compose(composer: UiComposer, modifier: Modifier?, cameraState: h30, onMapClick: (LatLng) -> Unit, content: () -> Unit): GoogleMapView {
            lateinit var view: GoogleMapView
            AndroidViews.androidView({ GoogleMapView(it).apply { isClickable = true } }, modifier, {
                view = it
                it.cameraState = cameraState
                it.onMapClick = onMapClick
                it.markers.clear()
                it.show()
            }, composer, 0, 0)
            val outer = current
            current = view
            try {
                content()
            } finally {
                current = outer
            }
            return view
        }
    }
}

// Fused location

/** TaskApiCall.Builder: c the method key, d the features; a() builds the call. */
class u04 {
    @JvmField var c = 0
    @JvmField var d: Array<Any?>? = null
    fun a(): u04 = this

    companion object {
        @JvmStatic fun b() = u04()
    }
}

/** Play services' location features. */
object bc5 {
    @JvmField val k = arrayOf<Any?>("last_location")
}

/** GoogleApi: c(kind, call) runs a call and gives its Task. */
abstract class cf1 {
    /**
     * The call runs at once on the caller's thread, and the Task is already complete when
     * returned. A real GoogleApi call goes through Play services and completes later.
     */
    fun c(kind: Int, call: u04): Task<Any?> = Tasks.forResult(run(call))
    protected abstract fun run(call: u04): Any?
}

/** FusedLocationProviderClient over LocationManager: call 2414 is the newest last known location. */
class hl5 : cf1() {
    override fun run(call: u04): Any? {
        check(call.c == 2414) { "call ${call.c}" }
        val manager = AppContext.application.getSystemService(LocationManager::class.java) ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull(Location::getTime)
        } catch (e: SecurityException) {
            null
        }
    }
}

