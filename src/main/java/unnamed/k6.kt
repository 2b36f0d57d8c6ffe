// The ad unit ids of the banners (main screen d, list screen e); their values are not in the
// tree, so they stay blank.
package unnamed

object k6 {
    @JvmField val d = ""
    @JvmField val e = ""
}
