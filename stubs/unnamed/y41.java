// Stand-in for FirebaseApp: one default app whose components hold the Crashlytics stand-in.
package unnamed;

public final class y41 {
    private static final y41 DEFAULT = new y41();

    /** The app's components. */
    public final Components d = new Components();

    public static y41 b() {
        return DEFAULT;
    }

    /** Checks that the app is not deleted; the stand-in never is. */
    public void a() {
    }

    public static final class Components {
        private final z41 crashlytics = new z41();

        public Object a(Class<?> type) {
            return type == z41.class ? crashlytics : null;
        }
    }
}
