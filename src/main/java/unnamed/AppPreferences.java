package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings store, over the app's default shared preferences.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    /** Makes every location permission request count as the first (for trying the first-run path again). */
    public boolean forceFirstTime;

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

    public boolean isCelsius() {
        return preferences.getBoolean("IS_CELSIUS", true);
    }

    /** The place picked on the map, or null when the device location is used. */
    public SavedLocation getCustomLocation() {
        String json = preferences.getString("CUSTOM_LOCATION", null);
        try {
            return json == null ? null : readLocation(new JSONObject(json));
        } catch (JSONException e) {
            Analytics.logException(e);
            return null;
        }
    }

    /** Sets the picked place (null: back to the device location); a place also heads the recent places. */
    public void setLocation(SavedLocation location) {
        SharedPreferences.Editor editor = preferences.edit();
        if (location == null) {
            editor.remove("CUSTOM_LOCATION").apply();
            return;
        }
        editor.putString("CUSTOM_LOCATION", writeLocation(location).toString()).apply();
        List<SavedLocation> latest = new ArrayList<>(getLatestLocations());
        latest.remove(location);
        latest.add(0, location);
        setLatestLocations(latest.subList(0, Math.min(5, latest.size())));
    }

    /** The recently picked places, newest first. */
    public List<SavedLocation> getLatestLocations() {
        List<SavedLocation> locations = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("LATEST_LOCATIONS", "[]"));
            for (int i = 0; i < array.length(); i++) {
                locations.add(readLocation(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Analytics.logException(e);
        }
        return locations;
    }

    public void setLatestLocations(List<SavedLocation> locations) {
        JSONArray array = new JSONArray();
        for (SavedLocation location : locations) {
            array.put(writeLocation(location));
        }
        preferences.edit().putString("LATEST_LOCATIONS", array.toString()).apply();
    }

    private static JSONObject writeLocation(SavedLocation location) {
        try {
            return new JSONObject().put("lat", location.latitude).put("lng", location.longitude).put("name", location.name);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static SavedLocation readLocation(JSONObject object) throws JSONException {
        return new SavedLocation(object.getDouble("lat"), object.getDouble("lng"), object.optString("name", null));
    }
}
