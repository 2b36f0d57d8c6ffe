package unnamed

/** A place picked on the map for the outdoor weather: its coordinates and name. */
data class SavedLocation(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val name: String)
