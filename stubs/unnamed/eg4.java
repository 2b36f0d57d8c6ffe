// Stand-in for Firebase's logger.
package unnamed;

import android.util.Log;

public final class eg4 {
    public static void m(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
