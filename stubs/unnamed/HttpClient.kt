// Stand-in for the short-named OkHttp client that NetworkUtils calls (OkHttpClient, its Builder,
// Request, RealCall, Response, the duration check and closeFinally); the served OkHttp 4.12 does
// the work.
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.Closeable
import java.util.concurrent.TimeUnit

/** OkHttpClient.Builder: x = connect timeout and y = read timeout in ms, f = retry on connection failure. */
class rr2 {
    @JvmField var x = 10_000
    @JvmField var y = 10_000
    @JvmField var f = true
}

/** OkHttpClient */
class sr2(builder: rr2) {
    @JvmField val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(builder.x.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(builder.y.toLong(), TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(builder.f)
        .build()
}

/** Request */
class kb3(builder: RequestBuilder) {
    @JvmField val request: Request = builder.builder.build()
}

/** RealCall: d() = execute() */
class o83(private val client: sr2, private val request: kb3) {
    fun d(): ic3 = ic3(client.client.newCall(request.request).execute())
}

/** Response: p = isSuccessful, d = code, g = body (g() = string()). */
class ic3(private val response: Response) : Closeable {
    @JvmField val p = response.isSuccessful
    @JvmField val d = response.code
    @JvmField val g = ResponseText(response)
    override fun close() = response.close()
}

class ResponseText(private val response: Response) {
    fun g(): String = response.body?.string() ?: ""
}

/** okhttp3.internal checkDuration: the duration in whole ms. */
object pm4 {
    @JvmStatic fun b(duration: Long, unit: TimeUnit): Int = unit.toMillis(duration).toInt()
}

/** Closeable.closeFinally (v), merged with Compose's BorderStroke (a, called by WeatherScreenKt). */
object gg2 {
    @JvmStatic fun a(width: Float, color: Long): Any = width to color

    @JvmStatic fun v(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }
}
