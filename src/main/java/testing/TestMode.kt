/*
 * Exposes the demo-location test flag as a static method for Java callers.
 */
package testing

import unnamed.DemoLocations

object TestMode {
    /** The app's test-run switch (DemoLocations.isTestRun). */
    @JvmStatic fun isEnabled(): Boolean = DemoLocations.isTestRun
}
