/*
 * A Kotlin function object that hands any throwable it receives to Crashlytics as a non-fatal
 * record, whatever its kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's small exception handlers; kind 26 records a non-fatal exception with Crashlytics.
 */
public final class ExceptionRecorder implements Function1<Throwable, Unit> {
    public final int kind;

    public ExceptionRecorder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        if (Analytics.crashlytics != null) {
            Analytics.crashlytics.recordException(throwable);
        }
        return Unit.INSTANCE;
    }
}
