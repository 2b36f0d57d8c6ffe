// Kotlin's EnumEntries (short-named): the constants of an enum as a list.
package unnamed;

public final class g11<E> extends x1<E> {
    private final E[] constants;

    public g11(E[] constants) {
        this.constants = constants;
    }

    @Override
    public E get(int index) {
        return constants[index];
    }

    @Override
    public int size() {
        return constants.length;
    }
}
