// Stand-ins for the outside code that the map location picker calls under short names:
// Google Maps (maps-compose camera state and map, marker state, the CameraUpdateFactory binder
// call), the fused location client (over LocationManager's last known location), and the
// coroutine machinery of TimedActionContinuation (a suspend lambda base, a mutex, delay). The map
// is a plain view that shows the camera target and the markers as text and turns a tap into the
// map-click callback.
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Parcelable
import android.view.MotionEvent
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.pow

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
class h30(initial: CameraPosition) {
    private val state = SnapshotState(initial)
    val position: CameraPosition get() = state.getValue()

    suspend fun a(update: ee3, durationMs: Int) {
        val old = position
        state.setValue(CameraPosition(update.target, update.zoom ?: old.zoom, old.tilt, old.bearing))
    }
}

/** maps-compose MarkerState: where a marker stands. */
class ie1(@JvmField val position: LatLng)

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
        check(code == 8) { "transaction $code" }
        return MapParcel().also { it.values.add(CameraMove(data.values[0] as LatLng, null)) }
    }
}

/** CameraUpdateFactory: i its delegate, E newLatLngZoom. */
object MapBuilder {
    @JvmField val i = CameraUpdateDelegate()
    @JvmStatic fun E(latLng: LatLng, zoom: Float) = ee3(CameraMove(latLng, zoom))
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
    private var touched: LatLng? = null

    fun show(markers: List<LatLng>) {
        val position = cameraState?.position ?: return
        text = buildString {
            append("Map ").append(format(position.target)).append(" zoom ").append(position.zoom.toInt())
            markers.forEach { append("\nMarker ").append(format(it)) }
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
        /** GoogleMap(cameraPositionState, onMapClick) { Marker(...) }: the map view, kept across passes. */
        @JvmStatic fun compose(composer: UiComposer, modifier: kj2?, cameraState: h30, markers: List<LatLng>, onMapClick: (LatLng) -> Unit): GoogleMapView {
            var view = composer.K()
            if (view !is GoogleMapView) {
                view = GoogleMapView(composer.context).apply { isClickable = true }
                composer.f0(view)
            }
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            view.cameraState = cameraState
            view.onMapClick = onMapClick
            view.show(markers)
            composer.addView(view, modifier)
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

// Coroutines (kotlinx / Kotlin internals) as TimedActionContinuation calls them

/** The frame type of a coroutine. */
typealias CoroutineContinuation = Continuation<Any?>

/** A coroutine's scope (the receiver of a LaunchedEffect block). */
typealias TaskScope = CoroutineScope

/** Job */
typealias hv3 = Job

/** A failed result handed to invokeSuspend. */
class ResultFailure(@JvmField val exception: Throwable)

/**
 * Kotlin's SuspendLambda: a coroutine frame that invokeSuspend runs again on each resume; when it
 * returns a value (not COROUTINE_SUSPENDED) the completion gets it.
 */
abstract class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: CoroutineContinuation?) : CoroutineContinuation {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

/** A Job as a frame calls it: join(frame). */
interface Task {
    fun join(continuation: CoroutineContinuation): Any?
}

/** FlowCollector / MutableInteractionSource.emit(value, frame). */
interface EventSink {
    fun emit(value: Any?, continuation: CoroutineContinuation): Any?
}

/** PressInteraction.Press / Release / Cancel (the press position packed in a long). */
class PressStart(@JvmField val position: Long)
class PressRelease(@JvmField val press: PressStart)
class PressCancel(@JvmField val press: PressStart)

/** A MutableState that the press kind keeps its press in. */
interface StateHolder {
    fun getValue(): Any?
    fun setValue(value: Any?)
}

/** A chain of suspend steps (kind 2). */
class PendingStep(@JvmField val target: Any?)
interface ChainOwner {
    val pendingStep: PendingStep?
}
interface StepInput
interface StepRunner {
    fun run(input: StepInput, continuation: CoroutineContinuation): Any?
}

/** Runs a pending step's target: a suspend function of no arguments. */
class StepBlock(private val target: Any?, private val continuation: CoroutineContinuation, kind: Byte) {
    @Suppress("UNCHECKED_CAST")
    fun invokeSuspend(result: Any?): Any? = (target as (CoroutineContinuation) -> Any?).invoke(continuation)
}

/** A callback run after the mutex section. */
fun interface Signal {
    fun signal()
}

/** kotlinx Mutex as a frame calls it: lock(frame), unlock(owner). */
class AsyncMutex {
    private val mutex = Mutex()
    fun lock(continuation: CoroutineContinuation): Any? = suspendBridge(continuation) { mutex.lock(null) }
    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** Calls a suspend block with a frame: its value, or COROUTINE_SUSPENDED. */
fun suspendBridge(continuation: CoroutineContinuation, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)
