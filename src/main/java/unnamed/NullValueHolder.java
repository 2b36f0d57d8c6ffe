/*
 * ValueHolder subclass with one shared EMPTY instance. EMPTY holds a freshly made Object, so its
 * value is equal to no other object.
 */
package unnamed;

public final class NullValueHolder extends ValueHolder
{
	public static final NullValueHolder EMPTY;

	static {
		EMPTY = new NullValueHolder(new Object());
	}

	public NullValueHolder(final Object value) {
		super(value);
	}
}
