// Stand-ins for the Compose and coroutines values that SwitchSupplier's library kinds build
// (kinds 0-3 and 9-24; the app reaches only kinds 4-8): constructed, never used here. ko0.c is
// the IO dispatcher.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class n13
open class uo0

object Dispatchers2 {
    @JvmField val a = uo0()
}

/** Dispatchers (c: IO). */
object ko0 {
    @JvmField val c: CoroutineDispatcher = Dispatchers.IO
}

class qd3
class gh3(@JvmField val map: MutableMap<Any?, Any?>)
class nj3(@JvmField val value: Int)
class ax3 private constructor() {
    companion object {
        @JvmField val a = ax3()
    }
}
class b53 private constructor() {
    companion object {
        @JvmField val a = b53()
    }
}
class un(@JvmField val value: b53, kind: Byte)
class cq3
class lt0(@JvmField val value: Float)

object ob4 {
    @JvmField val a = Any()
}

/** IntOffset (a packed). */
class zp1(@JvmField val a: Long)

object jp0 {
    @JvmField val a = Any()
}
