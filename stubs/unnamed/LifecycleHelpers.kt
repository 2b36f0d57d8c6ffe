// Short-named AndroidX lifecycle and kotlinx.coroutines helpers (the served libraries do the work).
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

/** ViewModelLazy */
class lu(kClass: KClass<*>, store: zb1, factory: zb1, extras: zb1) : Lazy<ViewModel> {
    @Suppress("UNCHECKED_CAST")
    private val lazy = ViewModelLazy(kClass as KClass<ViewModel>, { store.invoke() as ViewModelStore },
        { factory.invoke() as ViewModelProvider.Factory }, { extras.invoke() as CreationExtras })
    override val value: ViewModel get() = lazy.value
    override fun isInitialized() = lazy.isInitialized()
}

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
