/*
 * Holds zzd text, a boolean, an int and a ra5 field starting at pb5.e, with a default instance
 * registered through da5.o when the class loads. The s method answers numbered requests about the
 * type.
 */
package unnamed;

public final class ConfigMessage extends da5 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    // Field names are looked up by reflection and must stay as they are.
    private int zzb;
    private boolean zzf;
    private ra5 zze = pb5.e;
    private String zzd = "";

    @Override
    public final Object s(int i) {
        // Requests are numbered from 1: s(4) builds an empty ConfigMessage, s(6) returns the
        // shared default, and numbers not listed give null.
        switch (i - 1) {
            case 2:
                return new qb5(DEFAULT_INSTANCE, "", new Object[]{"", "", "", y06.class, ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ky5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return da5.m(ConfigMessage.class);
            default:
                return null;
        }
    }

    public final String getText() {
        return this.zzd;
    }

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        da5.o(ConfigMessage.class, configMessage);
    }
}
