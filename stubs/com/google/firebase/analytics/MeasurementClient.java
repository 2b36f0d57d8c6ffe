// Stand-in for the Firebase measurement client inside FirebaseAnalytics: runs its tasks at once.
package com.google.firebase.analytics;

public final class MeasurementClient {
    public boolean collectionEnabled;

    /** Runs a measurement task. */
    public void run(Runnable task) {
        task.run();
    }
}
