// Stand-in for the Crashlytics background worker: runs each task at once.
package com.google.firebase.crashlytics;

public final class CrashlyticsWorker {
    public void submit(Runnable task) {
        task.run();
    }
}
