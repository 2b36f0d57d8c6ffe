// Stand-ins for the owners of TimedActionContinuation's mutex kinds (4 and 5), library code whose
// classes are not served here. Nothing in the app starts those kinds; these types let the merged
// file compile.
package dramerex

import unnamed.AsyncMutex
import unnamed.Signal

/** Kind 4's owner: e its mutex, h the callback run after it. */
class v53(@JvmField val e: AsyncMutex, @JvmField val h: Signal)

/** Kind 5's owner: h its mutex; j takes f() and k is cleared under it. */
abstract class bv(@JvmField val h: AsyncMutex) {
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    abstract fun f(): Any?
}
