// Stand-in for Firebase's set-collection-enabled task.
package unnamed;

public final class po5 implements Runnable {
    private final ls5 client;
    private final boolean enabled;

    public po5(ls5 client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
