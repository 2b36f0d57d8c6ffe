package unnamed;

/**
 * The holder is built once during class initialization and shared by all readers.
 */
public abstract class DefaultSettings {
	public static final ConfigHolder defaultConfig;

	static {
		final var  defaultSettings = new SwitchSupplier( (byte) 11);
		defaultConfig = new ConfigHolder(defaultSettings, (byte) 1);
	}
}
