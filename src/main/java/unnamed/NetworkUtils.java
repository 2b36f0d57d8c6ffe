/*
 * Wraps one shared OkHttp client (10-second connect timeout, 30-second read timeout, retry on
 * connection failure) for blocking GET requests, plus helpers around it. request runs a call
 * synchronously and returns the body text, turning failures into AppException. buildParams and
 * encodeForm produce an ordered, URL-encoded form string. unwrapIOException and classifyError map
 * an exception to a ReportError using the first IOException in its cause chain. Checked exceptions
 * escape through sneakyThrow without being declared.
 */
package unnamed;

import dallelia.thermometer.AppException;

import android.util.Base64;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.io.CloseableKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import java.nio.charset.StandardCharsets;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class NetworkUtils {
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(30L, unit);
        builder.retryOnConnectionFailure(true);

        client = builder.build();
    }

    /**
     * Sends a request built from param and returns the response body as a string. A non-successful
     * response throws AppException with "Server error: " followed by its code.
     */
    public static final String request(String param) {
        try {
            try {
                Request.Builder builder = new Request.Builder();
                builder.url(param);

                Request request = builder.build();
                // execute blocks the calling thread until a response arrives or a client timeout
                // fires.
                Response response = client.newCall(request).execute();
                String str;
                try {

                    if (!response.isSuccessful()) {
                        throw new AppException("Server error: " + response.code());
                    }

                    // string() reads the whole body into memory as text.
                    str = response.body().string();
                } catch (Throwable th) {
                    // On this path the exception is rethrown after closeFinally, and the close()
                    // below does not run.
                    CloseableKt.closeFinally(response, th);
                    throw th;
                }
                // The response is closed only after the body has been read, which releases its
                // connection.
                response.close();
                return str;
            } catch (AppException e) {
                throw e;
            } catch (Exception e) {
                throw new AppException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Walks the cause chain of the exception and returns the first IOException in it
    public static final IOException unwrapIOException(Exception exception) {
        ThrowableCause next = new ThrowableCause((byte) 17);
        // generateSequence starts with the exception itself, so an IOException passed in directly
        // is returned as is; the sequence ends at the first null element.
        Sequence causes = SequencesKt.generateSequence((Object) exception, next);

        Iterator it = SequencesKt.asIterable(causes).iterator();
        Object value;
        do {
            // Reaching the end without an IOException returns null.
            if (!it.hasNext()) {
                value = null;
                break;
            }
            value = it.next();
        } while (!(value instanceof IOException));
        return (IOException) value;
    }

    /**
     * Builds three entries in a fixed insertion order: p, v and i. The value for i is Base64 of
     * the package name (AppContext.appInfo().packageName), using the UTF-8 charset.
     */
    public static final LinkedHashMap buildParams() {

        Pair[] pairs = new Pair[3];

        pairs[0] = new Pair("p", "a");

        pairs[1] = new Pair("v", AppContext.appInfo().versionName);

        byte[] bytes = AppContext.appInfo().packageName.getBytes(StandardCharsets.UTF_8);


        // Base64.DEFAULT ends the output with a line break. encodeForm later
        // percent-encodes that line break.
        String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
        pairs[2] = new Pair("i", encoded);

        // The order p, v, i carries through to encodeForm's output.
        return MapsKt.linkedMapOf(pairs);
    }

    /**
     * Returns null when the cause chain holds no IOException; otherwise the first matching test
     * decides, in the order below, and anything unmatched is OTHER.
     */
    public static final ReportError classifyError(Exception e) {

        IOException unwrapped = unwrapIOException(e);
        if (unwrapped == null) {
            return null;
        }
        // SocketTimeoutException extends InterruptedIOException, so it counts as TIMEOUT whatever
        // its message; other InterruptedIOExceptions need kr1.n to accept the message with
        // "timeout".
        if (unwrapped instanceof SocketTimeoutException) {
            return ReportError.TIMEOUT;
        }
        if (unwrapped instanceof InterruptedIOException && kr1.n(unwrapped.getMessage(), "timeout")) {
            return ReportError.TIMEOUT;
        }
        if (unwrapped instanceof UnknownHostException) {
            return ReportError.NO_INTERNET;
        }
        if (unwrapped instanceof SocketException) {
            String message = unwrapped.getMessage();
            if (message != null) {
                // Locale.US keeps the lowercasing independent of the device locale, for example
                // avoiding the Turkish dotless i.
                Locale locale = Locale.US;

                String lowerCase = message.toLowerCase(locale);
                if (lowerCase.contains("network is unreachable")) {
                    return ReportError.NO_INTERNET;
                }
            }
        }
        return ReportError.OTHER;
    }

    /**
     * Joins key=value pairs with & in the map's iteration order; only values are URL-encoded and
     * keys are used as is. Example: {p=a, v=1 2} gives "p=a&v=1+2", and an empty map gives an
     * empty string.
     */
    public static final String encodeForm(LinkedHashMap params) {
        try {
            ArrayList list = new ArrayList(params.size());
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                Object key = entry.getKey();

                String str = (String) entry.getValue();
                // Naming the charset as a string makes this call throw the checked
                // UnsupportedEncodingException, which the catch below passes on through
                // sneakyThrow.
                String encoded = URLEncoder.encode(str, "UTF-8");
                list.add(key + "=" + encoded);
            }
            return String.join("&", list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged; callers write throw
        // sneakyThrow(...) only to satisfy the compiler, and the method never actually returns a
        // value.
        throw (T) thrown;
    }
}
