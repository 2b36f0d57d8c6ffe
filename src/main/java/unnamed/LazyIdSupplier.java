/*
 * Exposes one shared id5 as an hy3. The id5 is created once in the constructor and wrapped in a
 * ky3, and get returns that ky3's a field.
 */
package unnamed;

public final class LazyIdSupplier implements hy3 {
    public static final LazyIdSupplier INSTANCE = new LazyIdSupplier();
    public final ky3 delegate;

    public LazyIdSupplier() {
        id5 id = new id5();
        delegate = new ky3(id);
    }

    @Override
    public final Object get() {
        return (id5) delegate.a;
    }
}
