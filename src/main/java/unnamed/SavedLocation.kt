package unnamed

/** A place the user picked on the map (Location, a72, LocationFix, selectedLocation): its coordinates and name. */
data class SavedLocation(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val name: String?)
