/*
 * When h0 runs, passes the current value string to receiver.b under key vl3.A.
 */
package unnamed;

public final class ReportFieldWriter extends jj2 implements ol3 {
    public String value;

    @Override
    public final void h0(yl3 receiver) {
        String str = this.value;
        ov1[] properties = wl3.a;
        ov1 property = properties[15];
        xl3 key = vl3.A;
        receiver.b(key, str);
    }
}
