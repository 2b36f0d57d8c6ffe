/*
 * Declares eleven abstract methods, several taking or returning okhttp Request or Response values;
 * a may throw IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface h21 {
    g21 h();

    gu3 b(Response value);

    void c();

    void e();

    wr3 g(Request value, long count);

    long i(Response value);

    hc3 j(boolean flag);

    void a(Request value) throws IOException;

    void cancel();

    xt3 f();

    boolean d();
}
