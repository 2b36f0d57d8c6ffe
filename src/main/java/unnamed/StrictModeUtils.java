package unnamed;

import android.os.StrictMode;

public abstract class StrictModeUtils {

    /**
     * This method adds nothing beyond the call to wz3.i.
     */
    public static StrictMode.VmPolicy.Builder configureVmPolicy(StrictMode.VmPolicy.Builder builder) {
        return wz3.i(builder);
    }
}
