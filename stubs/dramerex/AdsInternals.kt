// Stand-ins for internals of the Google Mobile Ads SDK that SuspendTask.kt's ad kinds (3 to 13)
// name. Nothing in the app starts those kinds; these types let the merged file compile.
@file:Suppress("ClassName", "unused")

package dramerex

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The SDK's flag source: an unset flag reads as its default. */
class Flags {
    fun getFlag(name: String, default: Any, parser: Any?): Any = default
}

/** Flag parsers. */
class `as` {
    companion object {
        @JvmField val `a$2`: Any = Any()
        @JvmField val `a$6`: Any = Any()
        @JvmField val `a$10`: Any = Any()
        @JvmField val `a$18`: Any = Any()
    }
}

class j10 {
    @JvmField val m = Flags()
    @JvmField val c: CoroutineContext = EmptyCoroutineContext
}

class a10(loader: j10, force: Boolean, a: Any?, b: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class ti1 {
    fun A() = false
    fun v(): Any? = null
}

class nh1 {
    @JvmField val settings = ti1()
    companion object {
        @JvmStatic fun b(manager: nh1): Any = manager.settings
        @JvmStatic fun a(manager: nh1, settings: Any?, document: Any?) {}
    }
}

class gr2 {
    @JvmField val c = Flags()
    companion object {
        @JvmStatic fun a(prewarm: gr2) {}
    }
}

class EventLog {
    fun a(message: String, error: Throwable) {}
}

class kh3 {
    @JvmField val a = EventLog()
    @JvmField val b = Channel<Any?>()
}

class yz0 {
    @JvmField val e = Flags()
    @JvmField val m = AtomicBoolean()
    fun e() {}
    fun c() {}
}

object f11 {
    @JvmStatic fun c(message: String, error: Any?) {}
}

class Interval {
    @JvmField val C0 = 0L
}

class pr2 {
    @JvmField val a = Interval()
    companion object {
        @JvmStatic fun a(scheduler: pr2) {}
    }
}

class tm {
    fun B() = ""
    fun C() = 0
}

class StoreRef {
    @JvmField val a = java.util.concurrent.atomic.AtomicReference<Any?>()
}

class zn {
    @JvmField val b = StoreRef()
    @JvmField val d = Flags()
    fun a(stored: tm) = false
    fun a(stored: tm, document: Any?) {}
}

class f84 {
    @JvmField val c = Flags()
    companion object {
        @JvmStatic fun c(prefetcher: f84) {}
        @JvmStatic fun a(prefetcher: f84, urls: List<*>) {}
    }
}

class Task {
    fun a() {}
}

class jo1 {
    @JvmField val A = CompletableDeferred<Unit>()
    @JvmField val i: Any? = null
    @JvmField val s = Task()
}

object tf {
    @JvmStatic fun a(client: Any?) {}
}

class vx3 {
    @JvmField val e = Task()
    @JvmField val d = Task()
}

class ff3 {
    companion object {
        @JvmField val M = 0L
        @JvmStatic fun b(target: ff3) {}
    }
}
