/*
 * A single shared pj2 whose d() returns a fresh fj2 on every call and whose f leaves the data as
 * it is. Equality is by identity.
 */
package unnamed;

public final class EmptyDataFactory extends pj2 {
    public static final EmptyDataFactory INSTANCE = new EmptyDataFactory();

    private EmptyDataFactory() {
    }

    @Override
    public final jj2 d() {
        return new fj2();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final void f(jj2 data) {
        // The cast throws ClassCastException for any jj2 that is not an fj2.
        fj2 typedData = (fj2)data;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
