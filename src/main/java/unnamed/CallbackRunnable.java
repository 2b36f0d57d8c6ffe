/*
 * Runnable that calls runTask and passes any Exception it throws to an optional callback. A
 * Throwable that is not an Exception still escapes run.
 */
package unnamed;

public abstract class CallbackRunnable implements Runnable
{
    public final ErrorCallback callback;

    public CallbackRunnable(final ErrorCallback callback) {
        this.callback = callback;
    }

    public CallbackRunnable() {
        this.callback = null;
    }

    @Override
    public final void run() {
        try {
            this.runTask();
        }
        catch (final Exception ex) {
            final ErrorCallback callback = this.callback;
            // With no callback, as after the no-argument constructor, the exception is silently
            // dropped.
            if (callback != null) {
                callback.onError(ex);
            }
        }
    }
    
    public abstract void runTask();
}
