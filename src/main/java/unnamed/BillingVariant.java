/*
 * Lists the paywall entry points, each with a key that doubles as its placement id, and an event
 * name.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Where the paywall was opened from: its key is the "place" extra and the Adapty placement.
 */
public enum BillingVariant {
    TOP_NAV("top_nav", "pw_tn"),
    BOTTOM_BANNER("bottom_banner", "pw_bb"),
    AUTO_ONBOARDING("auto_onboarding", "pw_ob"),
    AUTO_1("auto_1", "pw_auto_1"),
    AUTO_2("auto_2", "pw_auto_2"),
    AUTO_3_PLUS("auto_3_plus", "pw_auto_3_plus");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final String key;
    public final String placement;
    public final String eventName;

    BillingVariant(String key, String eventName) {
        this.key = key;
        // placement always equals key; only eventName differs, for example TOP_NAV has key
        // "top_nav" and event "pw_tn".
        this.placement = key;
        this.eventName = eventName;
    }
}
