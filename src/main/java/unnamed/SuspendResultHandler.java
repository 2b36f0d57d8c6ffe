/*
 * Continuation that can also take values with cancel callbacks, finish by token, report whether it
 * is active and try to handle a failure cause.
 */
package unnamed;

public interface SuspendResultHandler extends kotlin.coroutines.Continuation {
    void deliver(Object value, CancelHandler cancelHandler);

    void finish(Object token);

    boolean isActive();

    void collect(Object value, SuspendFunction3 onCancellation);

    ResumeToken tryCollect(Object value, SuspendFunction3 onCancellation);

    boolean tryHandle(Throwable cause);
}
