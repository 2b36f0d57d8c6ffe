// The ad unit ids of the banners on the main screen and the list screen; both are blank.
package unnamed

object AdUnitIds {
    @JvmField val mainScreen = ""
    @JvmField val listScreen = ""
}
