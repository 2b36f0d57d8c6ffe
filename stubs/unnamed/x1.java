// Kotlin's AbstractList (short-named), the type of an enum's entries.
package unnamed;

public abstract class x1<E> extends java.util.AbstractList<E> {
}
