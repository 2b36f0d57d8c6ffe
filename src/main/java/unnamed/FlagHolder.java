/*
 * Wraps one boolean, fixed at construction, in a final field.
 */
package unnamed;

public final class FlagHolder {
    public final boolean delegate;

    public FlagHolder(boolean flag) {
        this.delegate = flag;
    }

}
