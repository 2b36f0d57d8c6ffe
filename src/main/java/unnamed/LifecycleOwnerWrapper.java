/*
 * Exposes a given AppLifecycle through the LifecycleProvider interface, always returning the
 * instance passed to the constructor.
 */
package unnamed;

public final class LifecycleOwnerWrapper implements LifecycleProvider {
    public final AppLifecycle lifecycle;

    public LifecycleOwnerWrapper(AppLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final AppLifecycle getLifecycle() {
        return this.lifecycle;
    }
}
