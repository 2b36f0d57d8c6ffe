/*
 * Lets the user pick a location on a map: a search field drives a place search, and tapping a
 * result or the map moves the camera. A tapped point also gets its address and temperature before
 * the choose button turns on. MapScreen, MapDoneAction and the tap block all use one
 * CameraViewModel fetched per activity, so what the screen shows is what the done action saves.
 * The tap block sets selectedPlace and isFetching, and the address step or its coordinate fallback
 * sets addressText and lastLatLng. MapDoneAction then stores that point and finishes the activity.
 */
package unnamed

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import dallelia.thermometer.R
import dallelia.thermometer.helpers.geocode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The app's theme: the stand-in toolkit has no colours to set, so it composes its content. */
object AppTheme {
    @JvmStatic fun Theme(darkTheme: Boolean, content: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {
        content.invoke(composer, 0)
    }
}

/** The map picker's view model: one per activity, shared by the screen and its done action. */
private fun cameraViewModel(activity: ComponentActivity) = ViewModelProvider(activity)[CameraViewModel::class.java]

/**
 * Returns the value read by K unless it is yc0.a. Only then does create run, and its result goes
 * to f0 before being returned. The cast to T is unchecked, so a value of another type fails where
 * it is used, not here.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> remember(composer: UiComposer, create: () -> T): T {
    val value = composer.K()
    if (value !== yc0.a) return value as T
    return create().also { composer.f0(it) }
}

/** A text of the screen: 16 sp, padded, with the modifier's tag and click. */
private fun label(composer: UiComposer, text: String, modifier: Modifier) = screenText(composer, text, (composer.j(mb4.a) as kb4).k, m75.E(modifier, 24f, 16f))

/** The debounced place search (a LaunchedEffect keyed on the query): a new query cancels the last run. */
private class SearchEffect : RememberObserver {
    // Null at first, so the first pass starts a search for any non-null query, an empty one
    // included.
    var query: String? = null
    var job: Job? = null
    override fun onRemembered() {}
    // Cancels a search that is still running once the effect is forgotten. onRemembered has
    // nothing to start, because MapScreen launches the job itself.
    override fun onForgotten() {
        job?.cancel()
    }
}

object MapScreenComposables {
    /**
     * The map screen: a search field and the places it finds, the map, the tapped point's address
     * and temperature, and a button that chooses the point (onDone).
     */
    @JvmStatic fun MapScreen(modifier: Modifier?, onDone: () -> Any?, composer: UiComposer, changed: Int, defaults: Int) {
        val activity = composer.j(l62.a) as ComponentActivity
        val vm = cameraViewModel(activity)
        // locationJob lives on the view model, so the move to the last known position is launched
        // once per view model rather than once per pass. Test runs never launch it.
        if (vm.locationJob == null && !DemoLocations.isTestRun) {
            vm.locationJob = vm.viewModelScope.launch { vm.moveToLastKnown() }
        }
        val columnPolicy = y80.a(fp4.c, gy0.n, composer, 0)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        rh5.t(gh1.i, composer, columnPolicy)
        rh5.t(gh1.g, composer, re6.s(composer, modifier ?: hj2.a))
        AndroidViews.androidView({ context ->
            EditText(context).apply {
                setHint(R.string.search_place)
                setText(vm.searchQuery.value)
                doAfterTextChanged { vm.searchQuery.value = it.toString() }
            }
        }, r86.A(hj2.a, "search"), {}, composer, 0, 0)

        val effect = remember(composer) { SearchEffect() }
        val query = vm.searchQuery.value
        // Typing "Par" then "Pari" gives two passes with different queries: the "Par" job is
        // cancelled before the "Pari" job starts. The job is kept so that the next change or
        // onForgotten can cancel it.
        if (effect.query != query) {
            effect.query = query
            effect.job?.cancel()
            effect.job = jq4.P(activity.lifecycleScope, null, TimedActionContinuation(400L, vm, query, null), 3)
        }
        if (vm.loadingState.value) mn0.d(null, 0L, composer, 0)
        for (place in vm.suggestions.value) {
            val address = place as Address
            // The label falls back from the first address line to the feature name, then to an
            // empty string. A tap clears the suggestions and cancels any running camera move
            // before starting one to that place.
            label(composer, address.getAddressLine(0) ?: address.featureName ?: "", do5.l(r86.A(hj2.a, "place"), true, null, {
                vm.suggestions.value = emptyList()
                vm.cameraJob?.cancel()
                vm.cameraJob = vm.viewModelScope.launch { vm.moveCameraTo(LatLng(address.latitude, address.longitude), 11f) }
                Unit
            }, 0))
        }

        // Read once per pass; the map's marker lambda and the two labels below share this value.
        val marker = vm.selectedPlace.value
        m75.b(r86.A(hj2.a, "map"), false, vm.cameraState, null, null, null, null, { latLng: Any? -> vm.onMapClick(latLng as LatLng); Unit }, null, null, null, null, null, null,
            { _: Any?, _: Any? -> if (marker != null) Markers.marker(marker, null, composer, 0); Unit }, composer, 0, 0, 0)
        if (marker != null) {
            label(composer, vm.addressText.value, r86.A(hj2.a, "address"))
            label(composer, vm.temperatureText.value, r86.A(hj2.a, "temperature"))
        }
        // A point can be chosen once its address is known (lastLatLng follows the resolved point).
        val ready = marker != null && vm.lastLatLng == marker.position && !vm.isFetching.value
        aa5.e(onDone, r86.A(hj2.a, "choose"), ready, null, null, null, { _, c, _ -> screenText(c as UiComposer, xy.N(R.string.choose_location, c)); Unit }, composer, 0, 0)
        composer.p(true)
    }
}

/** The map screen's done action (kind 24): stores the chosen point as the selected location and finishes with RESULT_OK. */
class MapDoneAction(private val activity: ComponentActivity, private val kind: Byte) : () -> Any? {
    /**
     * Fetches the same activity-scoped view model as MapScreen, so it saves the point and address
     * that the screen last resolved. The screen enables its button only when lastLatLng equals the
     * marker's position.
     */
    override fun invoke(): Any {
        val vm = cameraViewModel(activity)
        val point = vm.lastLatLng
        AppContext.preferences().setCustomLocation(SavedLocation(point.latitude, point.longitude, vm.addressText.value))
        // RESULT_OK is set before finish so that it is the result delivered to the caller.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return Unit
    }
}

/**
 * The map-tap block (kind 2): marks the point, centres the camera on it and shows its address and
 * temperature. When no address can be had, the point is named by its coordinates.
 */
class um0(private val vm: CameraViewModel, private val latLng: LatLng, completion: Continuation<Any?>?, private val kind: Byte) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { tapped() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /**
     * coroutineScope makes the block return only after the camera move and the address job have
     * both completed.
     */
    private suspend fun tapped() = coroutineScope {
        vm.selectedPlace.value = ie1(latLng)
        // isFetching goes true before any lookup, which keeps MapScreen's choose button off until
        // the end of the block.
        vm.isFetching.value = true
        launch { vm.moveCameraTo(latLng, -1f) }
        val address = launch {
            try {
                vm.updateAddress(latLng)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure is logged and replaced by the coordinates text. lastLatLng is
                // set here so the point can still be chosen.
                Analytics.logException(e)
                vm.addressText.value = AppUtils.formatCoordinates(latLng).text
                vm.lastLatLng = latLng
            }
        }
        // The temperature is fetched on this coroutine while the address job runs beside it. join
        // then waits for the address before isFetching is cleared.
        vm.updateTemperature(latLng)
        address.join()
        vm.isFetching.value = false
    }
}

/** The place search (kind 15): up to five places whose names match the query, from the platform Geocoder. */
class g63(private val kind: Byte) {
    @JvmField val geocoder = Geocoder(AppContext.application)

    @Suppress("DEPRECATION")
    suspend fun y(query: String): List<Address> = geocode({ geocoder.getFromLocationName(query, 5) }) { geocoder.getFromLocationName(query, 5, it) }
}
