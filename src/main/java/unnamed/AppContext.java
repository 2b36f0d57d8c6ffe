package unnamed;

import dallelia.thermometer.ThermometerApplication;
import dallelia.thermometer.helpers.ConsentManager;

/**
 * The app's service locator; ThermometerApplication fills it before anything reads it.
 */
public final class AppContext {
    public static ThermometerApplication application;
    public static AppInfo b;
    public static ConsentManager c;
    public static BatteryTemperature d;
    public static AppPreferences e;
    public static UsageTracker f;
    /** What the share screen shows; set by the main screen before it opens the share screen. */
    public static ShareSnapshot shareState;

    public static AppInfo b() {
        return b;
    }

    public static AppInfo appInfo() {
        return b;
    }

    /** The battery temperature in degrees Celsius, or null when the battery tells none. */
    public static Double d() {
        return d.current();
    }

    public static AppPreferences e() {
        return e;
    }

    public static AppPreferences getInstance() {
        return e;
    }

    public static ConsentManager consentManager() {
        return c;
    }

    public static UsageTracker f() {
        return f;
    }
}
