/*
 * Holds five int and two boolean fields with a shared default instance, registered through zc6.k
 * when the class loads. The f method answers numbered requests about the type.
 */
package unnamed;

public final class ReportMessage extends zc6 {
    private static final ReportMessage DEFAULT_INSTANCE;
    // Field names are looked up by reflection and must stay as they are.
    private int zzd;
    private int zze;
    private boolean zzf;
    private boolean zzg;
    private int zzh;
    private int zzi;
    private int zzj;

    @Override
    public final Object f(int i) {
        // For example, f(1) returns byte 1 and f(6) the default. f(2) and any unlisted number
        // reach throw null and fail with NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new me6(DEFAULT_INSTANCE, "", new Object[] { "", "", zs3.s, "", "", "", nn3.t, "", nn3.s, "", zs3.r });
            case 3:
                return new ReportMessage();
            case 4:
                return new py5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ReportMessage reportMessage = new ReportMessage();
        DEFAULT_INSTANCE = reportMessage;
        zc6.k(ReportMessage.class, reportMessage);
    }
}
