/*
 * Slots link through next and each records a thread, with volatile fields so other threads see
 * updates. SENTINEL holds no thread.
 */
package unnamed;

public final class ThreadSlot {
    public static final ThreadSlot SENTINEL = new ThreadSlot(0);
    public volatile Thread thread;
    public volatile ThreadSlot next;

    public ThreadSlot() {
        // Captures whichever thread runs the constructor.
        Thread currentThread = Thread.currentThread();
        this.thread = currentThread;
    }

    // Creates a slot that holds no thread.
    public ThreadSlot(int unused) {}
}
