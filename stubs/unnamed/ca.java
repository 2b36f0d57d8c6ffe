// Stand-in for Crashlytics' set-custom-keys task.
package unnamed;

import java.util.Map;

public final class ca implements Runnable {
    private final ri0 core;
    private final Map<String, String> keys;

    public ca(ri0 core, Map<String, String> keys, byte kind) {
        this.core = core;
        this.keys = keys;
    }

    @Override
    public void run() {
        core.customKeys.putAll(keys);
    }
}
