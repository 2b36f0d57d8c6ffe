package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings store, over the app's default shared preferences.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The stored int clamped to [min, max]; min when absent. */
    public int getClampedInt(int min, int max, String key) {
        return Math.max(min, Math.min(max, preferences.getInt(key, min)));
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
