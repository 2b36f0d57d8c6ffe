/*
 * Asks for location permission and reads the newest cached fix for a ComponentActivity.
 * registerForActivityResult runs in the constructor, which the Activity Result API allows only
 * before the activity is started. requestPermission parks a CompletableDeferred in pending for the
 * launcher's callback to complete, turning the callback into a suspend call. LocationPermission
 * checks the grant against the application context.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * The device location for MainActivity: asks for the location permission (registered with the
 * activity when it is made) and reads the newest last known location of the LocationManager.
 */
class LocationProvider(private val activity: ComponentActivity) {
    private var pending: CompletableDeferred<Map<String, Boolean>>? = null
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pending?.complete(it)
    }

    /**
     * Asks for the permission: (granted, denied), denied when it was refused but may be asked for
     * again; refused for good (or dismissed) gives (false, false).
     */
    suspend fun requestPermission(): Pair<Boolean, Boolean> {
        val answer = CompletableDeferred<Map<String, Boolean>>()
        pending = answer
        launcher.launch(LOCATION_PERMISSIONS)
        // Any true entry counts, so coarse alone is enough; the fresh check also covers a result
        // map with no true entries, such as an empty one.
        val granted = answer.await().values.any { it } || LocationPermission.isGranted()
        val denied = !granted && LOCATION_PERMISSIONS.any { activity.shouldShowRequestPermissionRationale(it) }
        return granted to denied
    }

    /** The newest last known fix of any provider, or null. */
    fun lastLocation(): Location? {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            // Only enabled providers are asked, and the fix with the latest time wins: gps at time
            // 1000 and network at 5000 gives the network fix.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            // getLastKnownLocation throws SecurityException without permission, and that is read
            // as no location.
            null
        }
    }
}

object LocationPermission {
    /** Whether fine or coarse location is granted. */
    @JvmStatic fun isGranted(): Boolean = LOCATION_PERMISSIONS.any {
        // Uses the application context, so no activity is needed; either permission alone returns
        // true.
        ContextCompat.checkSelfPermission(AppContext.application, it) == PackageManager.PERMISSION_GRANTED
    }
}

object LocationConfig {
    /** A fix younger than this counts as the current location; an older one is shown as outdated. */
    val maxLocationAge: Duration = 10.minutes
}

/** StartActivityForResult for one activity class (the launch input is unused). */
class ActivityStartContract(private val target: Class<*>) : ActivityResultContract<Any?, ActivityResult>() {
    override fun createIntent(context: Context, input: Any?): Intent = Intent(context, target)

    /**
     * The result code and data are passed on unchanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
