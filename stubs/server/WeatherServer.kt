// Stand-in for the weather tile service (the placeholder host in TileFetchCoroutine): a small HTTP
// server on loopback (JDK HttpServer, a free port). It answers the app's GET (p, v, i, pr, from,
// k = quadkey) with JSON in the format WeatherParser reads: the reading is computed for the centre
// of the quadkey's tile from weather-data.json (a latitude climate, height and offsets of the
// stations near by), plus the attribution; a bad request gets {"error": ...}. The app reaches it
// when the system property thermometer.weather.url holds its url.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.sqrt

class WeatherServer private constructor(private val http: HttpServer) {
    private val data = JSONObject(WeatherServer::class.java.getResourceAsStream("/server/weather-data.json")!!.reader().readText())

    /** The base url the app builds its requests on. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/v5?"

    /** An HTTP status to answer every request with instead of weather (0: answer normally). */
    @Volatile var failWith = 0

    /** How long each answer waits (ms), to keep a fetch in progress. */
    @Volatile var delayMillis = 0L

    /** The last answer, and the tile centre (latitude, longitude) it was computed for. */
    @Volatile var lastAnswer: JSONObject? = null
    @Volatile var lastCentre: DoubleArray? = null
    @Volatile var requests = 0

    init {
        http.createContext("/v5") { exchange -> exchange.use { answer(it) } }
        http.start()
    }

    fun stop() {
        http.stop(0)
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
    }

    private fun answer(exchange: HttpExchange) {
        requests++
        if (delayMillis > 0) Thread.sleep(delayMillis)
        val status = failWith
        val body = if (status != 0) "Failure $status" else weather(query(exchange.requestURI.rawQuery ?: "")).toString()
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (status != 0) "text/plain" else "application/json")
        exchange.sendResponseHeaders(if (status != 0) status else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
        val key = it.substringBefore('=')
        key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** The answer for the request's parameters. */
    fun weather(params: Map<String, String>): JSONObject {
        val key = params["k"] ?: ""
        val problem = when {
            params["p"] != "a" -> "p"
            params["v"].isNullOrEmpty() -> "v"
            params["i"].isNullOrBlank() -> "i"
            params["pr"] !in setOf("0", "1") -> "pr"
            params["from"] !in setOf("main", "map") -> "from"
            key.length !in 1..23 || key.any { it !in '0'..'3' } -> "k"
            else -> null
        }
        if (problem != null) return JSONObject().put("error", "Bad request: $problem")
        val (lat, lon) = tileCentre(key)
        val stations = JSONArray()
        val radius = data.getDouble("stationRadiusKm")
        places().map { it to distanceKm(lat, lon, it.getDouble("lat"), it.getDouble("lon")) }
            .filter { it.second <= radius }.sortedBy { it.second }.take(5)
            .forEach { (place, _) ->
                val pLat = place.getDouble("lat")
                val pLon = place.getDouble("lon")
                stations.put(JSONObject().put("id", place.getString("id")).put("name", place.getString("name"))
                    .put("lat", pLat).put("lon", pLon).put("current", reading(pLat, pLon)))
            }
        val answer = JSONObject().put("attribution", data.getJSONObject("attribution"))
            .put("current", reading(lat, lon)).put("stations", stations)
        lastCentre = doubleArrayOf(lat, lon)
        lastAnswer = answer
        return answer
    }

    private fun places() = data.getJSONArray("places").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** The reading at a point: the latitude climate, corrected by the nearest place within the station radius. */
    fun reading(lat: Double, lon: Double): JSONObject {
        val climate = data.getJSONObject("climate")
        val equator = climate.getDouble("equatorTemp")
        val pole = climate.getDouble("poleTemp")
        val nearest = places().map { it to distanceKm(lat, lon, it.getDouble("lat"), it.getDouble("lon")) }
            .filter { it.second <= data.getDouble("stationRadiusKm") }.minByOrNull { it.second }?.first
        val elevation = nearest?.getDouble("elevation") ?: 0.0
        val offset = nearest?.getDouble("offset") ?: 0.0
        val temp = equator - (equator - pole) * (abs(lat) / 90.0).pow(1.5) - climate.getDouble("lapseRate") * elevation / 1000.0 + offset
        val humidity = climate.getDouble("humidity") + 12.0 * cos(Math.toRadians(lon))
        val wind = climate.getDouble("wind") + 3.0 * abs(sin(Math.toRadians(lat + lon)))
        val seaLevel = climate.getDouble("seaLevelPressure") + 8.0 * sin(Math.toRadians(2 * lon))
        return JSONObject()
            .put("temp", round1(temp))
            .put("feels_like", round1(temp - 0.5 * wind))
            .put("humidity", round1(humidity))
            .put("pressure", round1(seaLevel * exp(-elevation / 8400.0)))
            .put("sea_level_pressure", round1(seaLevel))
            .put("wind_speed", round1(wind))
            .put("wind_dir", ((lon + 180.0) * 7.0).roundToInt().mod(360))
    }

    companion object {
        const val PROPERTY = "thermometer.weather.url"

        /** Starts a server on a free loopback port. */
        @JvmStatic fun start(): WeatherServer = WeatherServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0))

        /** Starts a server and points the app at it. */
        @JvmStatic fun startForApp(): WeatherServer = start().also { System.setProperty(PROPERTY, it.url) }

        /** The centre (latitude, longitude) of a quadkey's Web-Mercator tile. */
        @JvmStatic fun tileCentre(quadKey: String): Pair<Double, Double> {
            var x = 0
            var y = 0
            for (c in quadKey) {
                val digit = c - '0'
                x = x * 2 + (digit and 1)
                y = y * 2 + (digit shr 1)
            }
            val n = 2.0.pow(quadKey.length)
            val lon = (x + 0.5) / n * 360.0 - 180.0
            val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * (y + 0.5) / n))))
            return lat to lon
        }

        private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
            return 6371.0 * sqrt(dLat * dLat + dLon * dLon)
        }

        private fun round1(value: Double) = (value * 10).roundToInt() / 10.0
    }
}
