// Short-named kotlinx.coroutines helpers (the served libraries do the work).
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** FlowCollector */
interface ValueCollector : FlowCollector<Any?>

/** A MutableStateFlow whose update(expected, new) sets the value (the inlined setter). */
class FlowCell<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun update(expected: Any?, value: T) {
        // Sets the value without comparing it with expected, unlike compareAndSet.
        this.value = value
    }
}
