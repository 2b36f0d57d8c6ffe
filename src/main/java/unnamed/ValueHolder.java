/*
 * Immutable pair of a value and an enabled flag, exposed through ib4 as getValue and a().
 */
package unnamed;

public final class ValueHolder implements ib4 {
    public final Object value;
    public final boolean enabled;

    public ValueHolder(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final boolean a() {
        return enabled;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
