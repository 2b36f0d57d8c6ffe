/*
 * Turns a map point into a display label by reverse geocoding it off the main thread and choosing
 * the nearest of up to five addresses. resolve passes geocode both the blocking and the listener
 * form of the same lookup, and geocode picks one by API level; either way it returns a list, never
 * null. A geocoder failure reaches the caller as a GeocoderException carrying the point's
 * formatted coordinates.
 */
package dallelia.thermometer.helpers

import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.AppUtils
import unnamed.LocationLabel
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Names a point through the platform Geocoder: the nearest address's label, or its coordinates when none is known. */
class AddressResolver {
    @JvmField val geocoder = Geocoder(AppContext.application)

    suspend fun resolve(latLng: LatLng): LocationLabel {
        val addresses = try {
            @Suppress("DEPRECATION")
            geocode({ geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5) }) {
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5, it)
            }
        } catch (e: IOException) {
            // A failure without a message gets a fixed text, and the coordinates' text travels
            // with it so the point can still be named.
            throw GeocoderException(e.message ?: "Geocoder failed", AppUtils.formatCoordinates(latLng).text)
        }
        // An empty list skips pickNearestAddress, so that is only ever called with at least one
        // address.
        val address = if (addresses.isEmpty()) null else AppUtils.pickNearestAddress(addresses, latLng)
        return AppUtils.formatAddressLocation(address, latLng)
    }
}

/** A Geocoder lookup off the main thread: the listener form from API 33 on, the blocking form before. */
suspend fun geocode(blocking: () -> List<Address>?, lookup: (Geocoder.GeocodeListener) -> Unit): List<Address> = withContext(Dispatchers.IO) {
    // Before API 33 the blocking call runs on the IO dispatcher, and a null result becomes an
    // empty list.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return@withContext blocking() ?: emptyList()
    // The listener bridges to the coroutine: addresses resume it, and an error resumes it with an
    // IOException, which resolve turns into a GeocoderException.
    suspendCancellableCoroutine { continuation ->
        lookup(object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) = continuation.resume(addresses)
            override fun onError(message: String?) = continuation.resumeWithException(IOException(message))
        })
    }
}
