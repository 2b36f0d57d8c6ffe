/*
 * Holds g22.b in one shared constant, DEFAULT_MODE, for reuse.
 */
package unnamed;

public abstract class CommonDefaults {
    public static final g22 DEFAULT_MODE = g22.b;
}
