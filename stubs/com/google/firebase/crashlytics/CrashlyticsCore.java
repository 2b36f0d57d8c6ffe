// Stand-in for the Crashlytics core: custom keys, set through its worker.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CrashlyticsCore {
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    /** The background workers; common runs tasks. */
    public final Workers workers = new Workers();

    public static final class Workers {
        public final CrashlyticsWorker common = new CrashlyticsWorker();
    }
}
