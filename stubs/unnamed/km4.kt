// Stand-in for the short-named platform helper km4.q that RouterActivity calls after its
// super.onCreate (a no-op).
package unnamed

object km4 {
    @JvmStatic fun q(activity: android.app.Activity) {}
}
