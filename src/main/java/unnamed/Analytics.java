package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's analytics and crash reporting, over Firebase Analytics and Crashlytics.
 * ThermometerApplication sets the Firebase handles; until then events are dropped.
 */
public final class Analytics {
    public static FirebaseAnalytics firebaseAnalytics;
    public static z41 crashlytics;
    /** Hands a non-fatal exception to Crashlytics. */
    public static Function1<Throwable, Unit> exceptionLogger;
    public static boolean firstLaunchLogged;

    private Analytics() {
    }

    public static void logEvent(String name) {
        logEvent(name, (Map) null, false);
    }

    public static void logEvent(String name, Map params) {
        logEvent(name, params, false);
    }

    /** Logs an event; with crashlytics the event also goes to the Crashlytics log. */
    public static void logEvent(String name, Map params, boolean crashlytics) {
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            if (params != null) {
                for (Object entry : params.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    bundle.putString(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
            firebaseAnalytics.logEvent(name, bundle);
        }
        if (crashlytics) {
            log(params == null ? name : name + " " + params);
        }
    }

    /** Logs with the parameters whose bits are set in defaults left at their defaults (2 params, 4 crashlytics). */
    public static void logEvent(String name, Map params, int defaults) {
        logEvent(name, (defaults & 2) != 0 ? null : params, false);
    }

    public static void logEventWithDefaults(String name, Map params, int defaults) {
        logEvent(name, params, defaults);
    }

    public static void logEvent(String name, Pair... params) {
        logEvent(name, toMap(params), false);
    }

    /** Logs an event from alternating keys and values. */
    public static void logEventPairs(String name, String... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        logEvent(name, params, false);
    }

    /** Logs an event with its parameters, to Crashlytics' log too when hasCrashlytics. */
    public static void log(String name, Pair param, boolean hasCrashlytics) {
        logEvent(name, toMap(new Pair[]{param}), hasCrashlytics);
    }

    public static void logException(Throwable throwable) {
        if (exceptionLogger != null) {
            exceptionLogger.invoke(throwable);
        }
    }

    /** Reports a non-fatal error that has only a message. */
    public static void logError(String message) {
        logException(new Exception(message));
    }

    private static void log(String message) {
        if (crashlytics != null) {
            crashlytics.log(message);
        }
    }

    private static Map<Object, Object> toMap(Pair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
