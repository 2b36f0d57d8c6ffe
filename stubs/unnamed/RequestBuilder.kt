// Stand-in for OkHttp's Request.Builder (NetworkUtils' RequestBuilder(8)): y(url) sets the URL;
// the served OkHttp builds the request.
package unnamed

import okhttp3.Request

class RequestBuilder(kind: Byte) {
    @JvmField val builder = Request.Builder()

    fun y(url: String): RequestBuilder {
        builder.url(url)
        return this
    }
}
