/*
 * Cancellation whose message carries the timeout that was waited for.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class WaitTimeoutException extends CancellationException {
    public WaitTimeoutException(long timeout) {
        super("Timed out waiting for " + timeout + "");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skipping stack capture makes this exception cheap to create, and its trace is always
        // empty.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
