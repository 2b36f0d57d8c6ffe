/*
 * Emits START and returns for a positive period; otherwise emits STOP, waits Long.MAX_VALUE
 * milliseconds, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class ThermometerPulse(private val owner: Any) {
    suspend operator fun invoke(flow: FlowCollector<SharingCommand>, periodSeconds: Int) {
        if (periodSeconds > 0) {
            flow.emit(SharingCommand.START)
            return
        }
        delay(0L)
        flow.emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        flow.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
