/*
 * Gives the fine and coarse location permission names as one list, fine first.
 */
package dallelia.thermometer

import android.Manifest

object PermissionUtils {
    /** The location permissions the app asks for; either one is enough. */
    @JvmStatic fun requiredPermissions(): List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
