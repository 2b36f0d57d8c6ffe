/*
 * Creates one static bw0 at class load that delegates to a SwitchSupplier.
 */
package unnamed;

public abstract class DefaultSettings {
	public static final bw0 defaultConfig;

	static {
		final var  defaultSettings = new SwitchSupplier( (byte) 11);
		defaultConfig = new bw0<Object>(composer -> defaultSettings.invoke());
	}
}
