/*
 * Component of a shared BackendState that must be initialized exactly once. The first constructor
 * adds it to componentCount. initialize adds to initializedCount and sets the flag unless a
 * subclass defers it. A second call fails, and requireInitialized fails until initialize has run.
 */
package unnamed;

public abstract class InitializableHolder extends AbstractAndroidBackend
{
	public boolean initialized;

	public InitializableHolder(final BackendState state) {
		super(state);
		((BackendState)this.backend).componentCount++;
	}

	public boolean isInitializationDeferred() {
		return false;
	}

	public final void requireInitialized() {
		if (this.initialized) {
			return;
		}
		Failures.illegalState("Not initialized");
	}

	public final void initialize() {
		if (!this.initialized) {
			// When initialization is deferred, the flag stays false and nothing is counted, so a
			// later call can still initialize.
			if (!this.isInitializationDeferred()) {
				((BackendState)this.backend).initializedCount.incrementAndGet();
				this.initialized = true;
			}
			return;
		}
		Failures.illegalState("Can't initialize twice");
	}

	/**
	 * This constructor does not increase componentCount.
	 */
	public InitializableHolder(final BackendState state, final int mode) {
		super(state);
	}
}
