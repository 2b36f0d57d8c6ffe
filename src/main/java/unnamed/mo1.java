package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's small exception handlers; kind 26 records a non-fatal exception with Crashlytics.
 */
public final class mo1 implements Function1<Throwable, Unit> {
    public final int kind;

    public mo1(byte kind) {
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
