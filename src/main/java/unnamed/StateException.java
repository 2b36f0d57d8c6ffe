/*
 * IllegalStateException subtype that carries a message and, optionally, a cause.
 */
package unnamed;

public final class StateException extends IllegalStateException {
    public StateException(String str) {
        super(str);
    }

    public StateException(String str, Throwable th) {
        super(str, th);
    }
}
