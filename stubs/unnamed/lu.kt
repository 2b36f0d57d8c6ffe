// Stand-in for OkHttp's Request.Builder under its short name (kind 8, NetworkUtils): y(url) sets
// the URL; the served OkHttp builds the request.
package unnamed

import okhttp3.Request

class lu(kind: Byte) {
    @JvmField val builder = Request.Builder()

    fun y(url: String): lu {
        builder.url(url)
        return this
    }
}
