// Stand-ins for the Compose and ads-SDK internals that SuspendTask.kt's library kinds (1 to 13)
// name: the magnifier node, the pointer input node and the SDK's settings store.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.gson.Gson
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class PlatformMagnifier(@JvmField val magnifier: Any)

class MagnifierUpdater {
    @JvmField var drawSignals: Channel<Unit>? = null
    @JvmField var platformMagnifier: PlatformMagnifier? = null
}

class PointerInputNode(@JvmField val pointerInputEventHandler: PointerInputEventHandler) : PointerInputScope

class SettingsStore(@JvmField val data: Flow<Any?> = emptyFlow())

class JsonDocument

/** Gson's fromJson. */
class JsonDecoder {
    fun decode(json: String, type: Class<*>): Any? = Gson().fromJson(json, type)
}

class ErrorLog private constructor() {
    @JvmField val messages = ArrayList<String>()

    companion object {
        private val logs = java.util.WeakHashMap<Throwable, ErrorLog>()
        @JvmStatic fun of(error: Throwable): ErrorLog = synchronized(logs) { logs.getOrPut(error) { ErrorLog() } }
    }
}
