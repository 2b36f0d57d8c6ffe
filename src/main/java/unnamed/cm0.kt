// cm0 is a static-merge holder of app members: c, the location dialog (settings screen and main
// screen).
package unnamed

object cm0
