/*
 * Each instance creates one zd5 at construction and wraps it in a ky3 holder. get() returns the
 * holder's a field cast back to zd5.
 */
package unnamed;

public final class SharedStateProvider implements hy3 {
    public final ky3 holder;

    public static final SharedStateProvider INSTANCE = new SharedStateProvider();

    public SharedStateProvider() {
        zd5 state = new zd5();
        this.holder = new ky3(state);
    }

    @Override
    public final zd5 get() {
        return (zd5) this.holder.a;
    }
}
