/*
 * Holds the app-wide services and the state passed between screens in static fields. The
 * application object assigns the services. A screen hands data to the next by setting a field such
 * as shareState or stationsMapState before opening it. Status and the activity registry are
 * created with the class and never replaced, so every caller shares the same instances.
 */
package unnamed;

import dallelia.thermometer.ThermometerApplication;
import dallelia.thermometer.helpers.ConsentManager;

/**
 * The app's service locator; ThermometerApplication fills it before anything reads it.
 */
public final class AppContext {
    public static ThermometerApplication application;
    public static AppInfo appInfo;
    public static ConsentManager consentManager;
    public static BatteryTemperature battery;
    public static AppPreferences preferences;
    public static UsageTracker usageTracker;
    /** The weather data's credit line from the latest fetch; null when it has no link. */
    public static Attribution attribution;
    /** Location requests are on: MainActivity asks for the permission when it is missing. */
    public static boolean shouldRequestLocation = true;
    /** The outdoor temperature last fetched for the device location (°C), and when (elapsed realtime ms). */
    public static final StateCell<Object> lastTemperature = new StateCell<>(null);
    public static long lastTemperatureTime;
    /**
     * One Status per process, so hadError stays set for the whole run across screens.
     */
    private static final Status status = new Status();
    /**
     * Shared by every screen, so all activities land in the same registry.
     */
    private static final ActivityRegistry activityRegistry = new ActivityRegistry();
    /** What the share screen shows; set by the main screen before it opens the share screen. */
    public static ShareSnapshot shareState;
    /** What the stations map shows: the weather with its stations; set by the main screen before it opens the map. */
    public static WeatherResult stationsMapState;
    /** Set when the user goes back from a picked place to the device location. */
    public static boolean locationReset;

    public static AppInfo appInfo() {
        return appInfo;
    }

    /** The battery temperature in degrees Celsius, or null when the battery tells none. */
    public static Double batteryTemperature() {
        // Reads the battery anew on every call instead of using a stored value; battery must be
        // assigned first, or this throws a NullPointerException.
        return battery.current();
    }

    public static AppPreferences preferences() {
        return preferences;
    }

    public static ConsentManager consentManager() {
        return consentManager;
    }

    public static UsageTracker usageTracker() {
        return usageTracker;
    }

    public static Status status() {
        return status;
    }

    public static ActivityRegistry activityRegistry() {
        return activityRegistry;
    }

    /** How this run has gone so far. */
    public static final class Status {
        /** A weather fetch has failed in this run. */
        public boolean hadError;
    }
}
