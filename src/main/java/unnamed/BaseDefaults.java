/*
 * Extends jz4 and adds a DEFAULT_FLAGS constant whose value is zero.
 */
package unnamed;

public abstract class BaseDefaults extends jz4 {
    public static final int DEFAULT_FLAGS = 0;
}
