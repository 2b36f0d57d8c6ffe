// Stand-in for the calibration stats endpoint (the placeholder host in SettingsViewModel.
// reportStats): a small HTTP server on loopback (JDK HttpServer, a free port). It keeps the query
// of each GET /stats it receives and answers with JSON naming the parameters it got (the app does
// not read the answer). The app reaches it when the system property thermometer.statsUrl holds
// its url.
package server

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class StatsServer private constructor(private val http: HttpServer) {
    private val received = LinkedBlockingQueue<List<Pair<String, String>>>()

    /** The url the app builds its report on. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/stats?"

    init {
        http.createContext("/stats") { exchange ->
            exchange.use {
                val params = (it.requestURI.rawQuery ?: "").split('&').filter { p -> p.isNotEmpty() }
                    .map { p -> p.substringBefore('=') to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8") }
                received.add(params)
                val body = JSONObject().put("received", params.size).put("model", params.firstOrNull { p -> p.first == "mod" }?.second).toString().toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.write(body)
            }
        }
        http.start()
    }

    /** The next report's parameters (key, value), in the order sent; null after waiting seconds. */
    fun nextReport(seconds: Long): List<Pair<String, String>>? = received.poll(seconds, TimeUnit.SECONDS)

    fun stop() {
        http.stop(0)
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
    }

    companion object {
        const val PROPERTY = "thermometer.statsUrl"

        /** Starts a server on a free loopback port and points the app at it. */
        @JvmStatic fun startForApp(): StatsServer = StatsServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0))
            .also { System.setProperty(PROPERTY, it.url) }
    }
}
