// Stand-in for Firebase Analytics (not served here): records the user properties and events the
// app sends, so that they can be read back; nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client that the app enables collection on. */
    public final MeasurementClient measurementClient = new MeasurementClient();
    public final Map<String, String> userProperties = new LinkedHashMap<>();
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void logEvent(String name, Bundle params) {
        // Collection starts off here, so events are dropped until SetCollectionEnabledTask enables
        // it; the library collects by default.
        if (!measurementClient.collectionEnabled) {
            return;
        }
        eventNames.add(name);
        eventParams.add(params == null ? new Bundle() : params);
    }
}
