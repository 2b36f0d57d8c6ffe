/*
 * Message type whose shared default instance is created and registered with MessageBase when the
 * class loads; dispatchMethod answers numbered requests with a byte flag, schema info, a fresh
 * instance, a builder or that default.
 */
package unnamed;

public final class ConfigEntry extends MessageBase {
    private static final ConfigEntry DEFAULT_INSTANCE;
    private int flags;
    private String label = "";
    private ConfigValue config;
    private ConfigOptions options;

    static {
        ConfigEntry defaultEntry = new ConfigEntry();
        DEFAULT_INSTANCE = defaultEntry;
        MessageBase.registerDefault(ConfigEntry.class, defaultEntry);
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Subtracting one maps i=1 to case 0 and i=3 to case 2, up to i=6, which returns the
        // default; i=2 or any other value throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", "", ""});
            case 3:
                return new ConfigEntry();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
