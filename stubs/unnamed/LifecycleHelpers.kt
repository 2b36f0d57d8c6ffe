// Short-named Kotlin reflection and kotlinx.coroutines helpers (the served libraries do the work).
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

/** Reflection.getOrCreateKotlinClass */
object r93 {
    @JvmStatic fun a(type: Class<*>): KClass<*> = type.kotlin
}

/** FlowCollector */
interface ValueCollector : FlowCollector<Any?>

/** A MutableStateFlow whose update(expected, new) sets the value (the inlined setter). */
class FlowCell<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun update(expected: Any?, value: T) {
        this.value = value
    }
}
