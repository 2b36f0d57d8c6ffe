// Stand-in for Crashlytics' set-custom-keys task.
package com.google.firebase.crashlytics;

import java.util.Map;

public final class SetCustomKeysTask implements Runnable {
    private final CrashlyticsCore core;
    private final Map<String, String> keys;

    public SetCustomKeysTask(CrashlyticsCore core, Map<String, String> keys, byte kind) {
        this.core = core;
        this.keys = keys;
    }

    @Override
    public void run() {
        core.customKeys.putAll(keys);
    }
}
