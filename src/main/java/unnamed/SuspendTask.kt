/*
 * Runs one of several suspend bodies against a target object, picked by the kind byte. Each branch
 * casts the target to the type it expects, so a target that does not match its kind throws
 * ClassCastException. Two branches loop until their coroutine is cancelled. Several wait a delay
 * read through getFlag with a fixed default and then call into the target. The else branch handles
 * every kind outside 0 to 12.
 */
package unnamed

import android.widget.Magnifier
import androidx.compose.runtime.withFrameMillis
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class SuspendTask(
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val billing = target as PaywallViewModel
                // The result of runWithRetry, called with 4 and two seconds, is treated as an
                // exception; null counts as success and returns before any error is reported.
                val error = billing.runWithRetry(4, 2.seconds, BillingTask(billing, null, 0)) as Exception?
                if (error == null) return
                with(billing) {
                    // The plain flag and the observable initError are both set before logging, so
                    // observers see the failure even if emit below suspends.
                    hasInitError = true
                    initError.value = true
                    Analytics.logException(error)
                    Analytics.logEvent("premium_billing_init_error", null)
                    events.emit(BillingError.Init)
                }
            }
            1 -> {
                val node = target as MagnifierUpdater
                // After each draw signal, wait for the next frame and refresh the platform magnifier
                while (true) {
                    node.drawSignals?.receive()
                    // The frame is awaited only while a magnifier exists, and it is re-read after
                    // the frame because it may have been cleared meanwhile.
                    if (node.platformMagnifier != null) {
                        withFrameMillis { }
                        node.platformMagnifier?.let { (it.magnifier as Magnifier).update() }
                    }
                }
            }
            2 -> {
                val node = target as PointerInputNode
                with(node.pointerInputEventHandler) { node.invoke() }
            }
            3 -> {
                val loader = target as dramerex.j10
                // Waits the flag value, 60 seconds by default, then runs a10 in the context held
                // in c.
                val fetchDelay = loader.m.getFlag(
                    "gads:cld_fetch_delay_on_cache_hit",
                    60.seconds,
                    dramerex.`as`.`a$10`,
                ) as Duration
                delay(fetchDelay)
                withContext(loader.c, dramerex.a10(loader, true, null, null))
            }
            4 -> {
                val manager = target as dramerex.nh1
                val settings = dramerex.nh1.b(manager) as dramerex.ti1
                if (!settings.A()) return
                dramerex.nh1.a(manager, settings.v(), null as JsonDocument?)
            }
            5 -> {
                val prewarm = target as dramerex.gr2
                val connectionDuration = prewarm.c.getFlag(
                    "gads:play_prewarm_manager_connection_duration",
                    180.seconds,
                    dramerex.`as`.`a$10`,
                ) as Duration
                // The default wait is 180 seconds before a is called with the target.
                delay(connectionDuration)
                dramerex.gr2.a(prewarm)
            }
            6 -> {
                val queue = target as dramerex.kh3
                // Runs queued tasks one at a time; a failing task is logged and the queue keeps going
                while (true) {
                    // receive suspends until the next item arrives, and each item is cast to a
                    // no-argument suspend function before it runs.
                    @Suppress("UNCHECKED_CAST")
                    val task = queue.b.receive() as suspend () -> Any?
                    try {
                        task()
                    } catch (e: Throwable) {
                        queue.a.a("Exception caught executing serial event queue task", e)
                    }
                }
            }
            7 -> {
                val presenter = target as dramerex.yz0
                val timeout = presenter.e.getFlag(
                    "gads:timeout_for_show_call_succeed:ms",
                    3000.milliseconds,
                    dramerex.`as`.`a$6`,
                ) as Duration
                delay(timeout)
                // When the timeout ends, 3000 ms by default, the branch stops if m reads true;
                // otherwise the slow start is logged, then e() and c() run in that order.
                if (presenter.m.get()) return
                dramerex.f11.c("Full screen Activity took too long to start.", null)
                presenter.e()
                presenter.c()
            }
            8 -> {
                val scheduler = target as dramerex.pr2
                delay(scheduler.a.C0)
                dramerex.pr2.a(scheduler)
            }
            9 -> {
                val appSettings = target as dramerex.zn
                val data = (appSettings.b.a.get() as SettingsStore).data
                // If the settings flow completes without a value, firstOrNull gives null and the
                // branch returns.
                val stored = data.firstOrNull() as dramerex.tm? ?: return
                val json = stored.B()
                // A stored entry needs non-empty JSON and C() of at least 2; for example, C() of 1
                // returns before decoding.
                if (json.isEmpty() || stored.C() < 2) return
                // The expiry check applies only when its flag is on, which is off by default; then
                // a(stored) must be true to continue.
                if ((appSettings.d.getFlag(
                        "gads:app_settings_expiry_check_on_init:enabled",
                        false,
                        dramerex.`as`.`a$18`,
                    ) as Boolean) && !appSettings.a(stored)
                ) return
                var document: JsonDocument? = null
                try {
                    document = JsonDecoder().decode(stored.B(), JsonDocument::class.java) as JsonDocument
                } catch (e: Exception) {
                    // A decode failure records its message, or the exception class name when the
                    // message is null, and leaves document null so the branch returns.
                    ErrorLog.of(e).messages.add(e.message ?: e.javaClass.name)
                }
                if (document == null) return
                appSettings.a(stored, document)
            }
            10 -> {
                val prefetcher = target as dramerex.f84
                // c runs before a receives the list from the flag, whose default holds three URLs.
                dramerex.f84.c(prefetcher)
                dramerex.f84.a(
                    prefetcher,
                    prefetcher.c.getFlag(
                        "gads:webview_prefetch_resources_url_list",
                        listOf(
                            "https://pagead2.googlesyndication.com/omsdk/releases/live/omsdk-v1.js",
                            "https://pagead2.googlesyndication.com/omsdk/releases/live/omid_session_bin.js",
                            "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914",
                        ),
                        dramerex.`as`.`a$2`,
                    ) as List<*>,
                )
            }
            11 -> {
                val initializer = target as dramerex.jo1
                // Suspends until A completes; client is read from i before s.a() runs and is then
                // passed to tf.a.
                initializer.A.await()
                val client = initializer.i
                initializer.s.a()
                dramerex.tf.a(client)
            }
            12 -> {
                val sync = target as dramerex.vx3
                sync.e.a()
                sync.d.a()
            }
            else -> {
                // Every kind outside 0 to 12 waits ff3.M, then passes the target, cast to ff3, to
                // ff3.b.
                delay(dramerex.ff3.M)
                dramerex.ff3.b(target as dramerex.ff3)
            }
        }
    }
}
