// Stand-in for Firebase's set-collection-enabled task.
package com.google.firebase.analytics;

public final class SetCollectionEnabledTask implements Runnable {
    private final MeasurementClient client;
    private final boolean enabled;

    public SetCollectionEnabledTask(MeasurementClient client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
