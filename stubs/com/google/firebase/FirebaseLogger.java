// Stand-in for Firebase's logger.
package com.google.firebase;

import android.util.Log;

public final class FirebaseLogger {
    public static void w(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
