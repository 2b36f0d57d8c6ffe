/*
 * A message type with two submessage fields whose single default instance is created and
 * registered with LiteMessage when the class loads.
 */
package unnamed;

public final class LiteSettingsMessage extends LiteMessage {
    private int bitField;
    private PrimarySettings firstSubmessage;
    private SecondarySettings secondSubmessage;

    private static final LiteSettingsMessage defaultInstance;

    static {
        LiteSettingsMessage message = new LiteSettingsMessage();
        defaultInstance = message;
        LiteMessage.registerDefaultInstance(LiteSettingsMessage.class, message);
    }

    @Override
    public final Object newMessageInstance(int methodToInvoke) {
        // Dispatches on methodToInvoke - 1: 0 returns byte 1, 2 returns message info, 3 a fresh
        // instance, 4 a builder on the default, and 5 the default itself. Any other value reaches
        // throw null, which raises a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectInfoFields = new Object[]{"", "", ""};
                return new MessageInfoData(LiteSettingsMessage.defaultInstance, "", objectInfoFields);
            case 3:
                return new LiteSettingsMessage();
            case 4:
                return new LiteMessageBuilder(LiteSettingsMessage.defaultInstance);
            case 5:
                return LiteSettingsMessage.defaultInstance;
        }
        throw null;
    }
}
