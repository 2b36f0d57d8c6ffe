// Stand-in for FirebaseApp: one default app whose components hold the Crashlytics stand-in.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /** The app's components. */
    public final Components components = new Components();

    /**
     * Never throws here; the library's throws when Firebase is not initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** Checks that the app is not deleted; the stand-in never is. */
    public void checkNotDeleted() {
    }

    public static final class Components {
        private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

        public Object get(Class<?> type) {
            return type == FirebaseCrashlytics.class ? crashlytics : null;
        }
    }
}
