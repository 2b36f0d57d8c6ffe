// Stand-in for FirebaseCrashlytics: keeps custom keys, logs and non-fatal reports in memory.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class z41 {
    /** The Crashlytics core. */
    public final ri0 a = new ri0();
    public final List<Throwable> recorded = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    public void log(String message) {
        logs.add(message);
    }
}
