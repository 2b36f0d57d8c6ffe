// Stand-ins for the library types that StateCollector's library kinds name (R8 merged Compose's and
// kotlinx.coroutines' flow collectors with the app's into one class): view attach (0), interaction
// events (2), text state (3), channel forwarding (4), sync refresh (5), value holder (6), scroll
// offset (9), callback (10) and scroll layout (the rest). No app code reaches these kinds.
package unnamed

import android.view.View
import kotlinx.coroutines.channels.SendChannel

interface AttachedView {
    val view: Any?
    fun host(): View
}

object ViewApi34 {
    @JvmStatic fun attach(host: View, view: View) {}
}

class EnterEvent
class ExitEvent(@JvmField val enter: EnterEvent)
class FocusEvent
class UnfocusEvent(@JvmField val focus: FocusEvent)

/** PressInteraction.Press / Release / Cancel */
typealias PressEvent = PressStart
typealias ReleaseEvent = PressRelease
typealias CancelEvent = PressCancel

class TextHolder(@JvmField val text: SnapshotState<Any?>)

class ChannelForwarder(@JvmField val channel: SendChannel<Any?>)

object FlowSymbols {
    @JvmField val nullMarker = Any()
}

interface SyncStatus
object IdleStatus : SyncStatus

class StatusHolder(private var status: SyncStatus) {
    fun current(): SyncStatus = status
}

interface SyncController {
    val status: StatusHolder
    fun refresh(force: Boolean)
}

class ValueHolder(@JvmField var value: Any?)

class ScrollOffset {
    @JvmField var value = 0f
    fun set(offset: Float) {
        value = offset
    }
}

class ScrollIndicator(@JvmField val offset: ScrollOffset)

enum class UpdateKind { GENERAL }

class LayoutSnapshot(@JvmField val info: SnapshotState<Any?>)

interface ScrollCoordinator {
    var latest: LayoutSnapshot?
    var pendingReset: Boolean
    fun reset()
    fun update(info: Any?, kind: UpdateKind)
}
