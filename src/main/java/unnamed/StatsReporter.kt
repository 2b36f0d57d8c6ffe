/*
 * StatsReporter owns the background scope, and RequestTask is the job run in it, one request per
 * report, returning Unit whether or not the request went through.
 */
package unnamed

import android.util.Log
import dallelia.thermometer.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the calibration reports are sent in (off the main thread). */
class StatsReporter {
    /**
     * SupervisorJob keeps one failed report from cancelling the scope and the reports after it;
     * Dispatchers.IO keeps the blocking request off the main thread.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

/** Kind 1: sends the calibration report (a GET of url); its answer is not read, a failure is logged. */
class RequestTask(private val url: String, private val completion: Any?, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        try {
            NetworkUtils.request(url)
        } catch (e: AppException) {
            Log.w("StatsReporter", "report not sent", e)
        }
        return Unit
    }
}
