// Stand-in for the Crashlytics core: custom keys, set through its worker.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ri0 {
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    /** The background worker holder; o.b runs tasks. */
    public final Worker o = new Worker();

    public static final class Worker {
        public final gk0 b = new gk0();
    }
}
