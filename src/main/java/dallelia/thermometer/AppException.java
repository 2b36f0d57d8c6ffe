/*
 * Checked application exception whose three constructors pass a message, a cause, or both
 * unchanged to Exception.
 */
package dallelia.thermometer;

public final class AppException
        extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
