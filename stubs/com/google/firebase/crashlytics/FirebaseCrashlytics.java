// Stand-in for FirebaseCrashlytics: keeps custom keys, logs and non-fatal reports in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    /** The Crashlytics core. */
    public final CrashlyticsCore core = new CrashlyticsCore();
    public final List<Throwable> recorded = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();

    /**
     * Null is recorded here; the library ignores it.
     */
    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    public void log(String message) {
        logs.add(message);
    }
}
