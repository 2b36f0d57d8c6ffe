// Stand-in for the Firebase measurement client inside FirebaseAnalytics: runs its tasks at once.
package unnamed;

public final class ls5 {
    public boolean collectionEnabled;

    /** Runs a measurement task. */
    public void c(Runnable task) {
        task.run();
    }
}
