/*
 * Reads and writes user settings in a private SharedPreferences file, with Gson for the stored
 * places. Unit settings fall back to SwitchSupplier defaults when the user has not chosen. Two of
 * those defaults are lazies computed on first use, and the pressure and wind defaults are computed
 * on each call. Every write uses apply, so later reads through the same object see it at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The settings store, over the app's default shared preferences.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    /** Whether pressure is shown at sea level when the user has not chosen: the country's default. */
    public final Lazy cache = LazyKt.lazy(new SwitchSupplier((byte) 5));
    private final Lazy celsiusDefault = LazyKt.lazy(new SwitchSupplier((byte) 4));
    private final Gson gson = new Gson();
    /** Makes every location permission request count as the first (for trying the first-run path again). */
    public boolean forceFirstTime;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The stored int clamped to [min, max]; min when absent. */
    public int getClampedInt(int min, int max, String key) {
        // Stored values outside the range are pulled to the nearest bound: with min 0 and max 2, a
        // stored 7 reads as 2 and -1 reads as 0.
        return Math.max(min, Math.min(max, preferences.getInt(key, min)));
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /** IS_CELSIUS, or the country's default when unset. */
    public boolean isCelsius() {
        return getBooleanPref(this, "IS_CELSIUS", (Boolean) celsiusDefault.getValue());
    }

    public PressureUnit getPressureUnit() {
        // The clamp keeps a stored index valid even when it is past the end of the entry list, by
        // mapping it to the last entry.
        return preferences.contains("PRESSURE_UNIT") ? PressureUnit.ENTRIES.get(getClampedInt(0, PressureUnit.ENTRIES.size() - 1, "PRESSURE_UNIT"))
                : (PressureUnit) new SwitchSupplier((byte) 6).invoke();
    }

    public WindSpeedUnit getWindSpeedUnit() {
        return preferences.contains("WIND_SPEED_UNIT") ? WindSpeedUnit.ENTRIES.get(getClampedInt(0, WindSpeedUnit.ENTRIES.size() - 1, "WIND_SPEED_UNIT"))
                : (WindSpeedUnit) new SwitchSupplier((byte) 7).invoke();
    }

    /** The place picked on the map for the outdoor weather; null: the current location. */
    public SavedLocation getCustomLocation() {
        // An absent key gives a null string, and Gson turns that into a null place.
        return gson.fromJson(preferences.getString("CUSTOM_LOCATION", null), SavedLocation.class);
    }

    /** Sets the picked place (null: the current location); a place also heads the recent ones. */
    public void setCustomLocation(SavedLocation location) {
        preferences.edit().putString("CUSTOM_LOCATION", location == null ? null : gson.toJson(location)).apply();
        if (location != null) {
            List<SavedLocation> latest = new ArrayList<>(getLatestLocations());
            // remove matches through SavedLocation.equals, so picking a place already listed moves
            // it to the front instead of adding a copy. With [A, B, C], picking B gives [B, A, C],
            // which is then cut to the five newest.
            latest.remove(location);
            latest.add(0, location);
            setLatestLocations(latest.subList(0, Math.min(5, latest.size())));
        }
    }

    /** The recently picked places, newest first. */
    public List<SavedLocation> getLatestLocations() {
        // An absent key reads as an empty JSON array; a stored JSON null gives null, which becomes
        // an empty list below.
        List<SavedLocation> latest = gson.fromJson(preferences.getString("LATEST_LOCATIONS", "[]"), new TypeToken<List<SavedLocation>>() { }.getType());
        return latest == null ? new ArrayList<>() : latest;
    }

    public void setLatestLocations(List<?> locations) {
        preferences.edit().putString("LATEST_LOCATIONS", gson.toJson(locations)).apply();
    }

    public boolean isPremium() {
        return preferences.getBoolean("PREMIUM_ACTIVE", false);
    }

    /** Premium users see no ads. */
    public boolean isAdFree() {
        return isPremium();
    }

    public static boolean getBooleanPref(AppPreferences store, String key, boolean defaultValue) {
        return store.preferences.getBoolean(key, defaultValue);
    }

    public static void putBooleanPref(AppPreferences store, String key, boolean value) {
        store.preferences.edit().putBoolean(key, value).apply();
    }
}
