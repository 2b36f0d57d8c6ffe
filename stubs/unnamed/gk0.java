// Stand-in for the Crashlytics background worker: runs each task at once.
package unnamed;

public final class gk0 {
    public void a(Runnable task) {
        task.run();
    }
}
