package unnamed;

import java.io.IOException;

public interface h21 {
    g21 h();

    gu3 b(ic3 value);

    void c();

    void e();

    wr3 g(kb3 value, long count);

    long i(ic3 value);

    hc3 j(boolean flag);

    void a(kb3 value) throws IOException;

    void cancel();

    xt3 f();

    boolean d();
}
