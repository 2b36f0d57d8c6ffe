/*
 * Keeps every setting as an observable state cell and handles calibration. The cells start with
 * defaults, and loadSettings overwrites them from AppPreferences while the object is being built.
 * SettingChange and the settings lambdas later write both the cells and the preferences.
 * reportStats sets the temperature adjustment so the estimate matches what the user read, stores
 * it with formula version 2, and then sends sensor and device details as an encoded form query in
 * the StatsReporter's coroutine scope.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModel;

/**
 * The settings: each setting as a state, loaded from the
 * settings store; the calibration report.
 */
public final class SettingsViewModel extends ViewModel {
    public final IntCell adjustmentFormulaVersion = new IntCell(0);
    public final StateCell latestLocations;
    public final StateCell showThermometer;
    public final StateCell windSpeedUnit;
    public final StateCell showIndoor;
    public final StateCell celsius;
    public final StateCell indoorThermometer;
    public final StateCell showDecimals;
    public final StateCell seaLevelPressure;
    /**
     * The StatsReporter is only built when lazyStats is first read, through SwitchSupplier kind 8,
     * which happens on the first calibration.
     */
    public final Lazy lazyStats = LazyKt.lazy(new SwitchSupplier((byte) 8));
    public final StateCell pressureUnit;
    public final StateCell location;
    public final DoubleCell temperatureAdjustment = new DoubleCell(0.0d);

    public SettingsViewModel() {
        Boolean on = Boolean.TRUE;
        this.celsius = StateFactory.create(on);
        Boolean off = Boolean.FALSE;
        this.indoorThermometer = StateFactory.create(off);
        this.pressureUnit = StateFactory.create(PressureUnit.HPA);
        this.windSpeedUnit = StateFactory.create(WindSpeedUnit.MS);
        this.seaLevelPressure = StateFactory.create(off);
        this.showThermometer = StateFactory.create(on);
        this.showIndoor = StateFactory.create(on);
        this.location = StateFactory.create(null);
        this.latestLocations = StateFactory.create(CollectionsKt.emptyList());
        this.showDecimals = StateFactory.create(off);
        loadSettings();
    }

    public final void reportStats(SensorState state, double d) {
        // Without a reading the method changes nothing and sends nothing.
        Double measured = state.current().temperature;
        if (measured != null) {
            // Example: the user reads 22, measured is 30 and the battery is 30. The estimate is 30
            // − 2.5 = 27.5, so the adjustment is 22 − 27.5 = −5.5.
            double adjustment = d - TemperatureMath.roomTemperature(measured, AppContext.batteryTemperature(), 2);
            this.temperatureAdjustment.setDouble(adjustment);
            SharedPreferences.Editor editor = AppContext.preferences().preferences.edit();
            // Stored as a float, so loadSettings later reads back a float-rounded adjustment.
            editor.putFloat("TEMPERATURE_ADJUSTMENT", (float) adjustment);
            editor.apply();
            // Version 2 is stored beside the adjustment, recording that margins[2] produced it.
            this.adjustmentFormulaVersion.setInt(2);
            AppContext.preferences().putInt(2, "ADJUSTMENT_FORMULA_VERSION");
            StatsReporter reporter = (StatsReporter) this.lazyStats.getValue();
            // Each extra current() call is another read, which may add a sample and prune old
            // ones.
            boolean charging = state.current().charging;
            int currentThermalStatus = AppContext.application.getSystemService(PowerManager.class).getCurrentThermalStatus();
            HistoryDeque history = state.history;
            SampleDelta delta = null;
            TimedSample latest = history.lastOrNull();
            if (latest != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long windowStart = elapsedRealtime - 120000L;
                // Newest sample taken no later than two minutes ago
                TimedSample earlier = null;
                ListIterator listIterator = history.listIterator(history.count());
                while (listIterator.hasPrevious()) {
                    TimedSample sample = (TimedSample) listIterator.previous();
                    if (sample.time <= windowStart) {
                        earlier = sample;
                        break;
                    }
                }
                // When every sample is under two minutes old, the oldest one is the baseline.
                if (earlier == null) {
                    earlier = history.first();
                }
                // The seconds run from the later of the baseline and windowStart, so they never
                // exceed 120. A baseline five minutes old gives 120, and one taken 45 s ago gives
                // 45. The delta is the newest value minus the baseline.
                delta = new SampleDelta(latest.value - earlier.value, (int) ((elapsedRealtime - Math.max(earlier.time, windowStart)) / 1000L));
            }
            Number batteryTemperature = AppContext.batteryTemperature();
            Float secondary = state.secondaryTemperature.getValue();
            int intProperty = AppContext.application.getSystemService(BatteryManager.class).getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            Integer current = null;
            // getIntProperty returns Integer.MIN_VALUE when the property is unsupported, and then
            // cur is left out of the report.
            if (intProperty != Integer.MIN_VALUE) {
                current = Integer.valueOf(intProperty);
            }
            int sourceType = state.current().sourceType;
            Locale locale = Locale.US;
            LinkedHashMap params = MapsKt.linkedMapOf(new Pair<>("", String.format(locale, "", new Object[]{measured})), new Pair<>("", String.format(locale, "", new Object[]{Double.valueOf(d)})), new Pair<>("", Build.MANUFACTURER), new Pair<>("mod", Build.MODEL), new Pair<>("", AppContext.appInfo().versionName), new Pair<>("", AppContext.appInfo().packageName), new Pair<>("", charging ? "1" : "0"), new Pair<>("", String.valueOf(currentThermalStatus)), new Pair<>("", String.valueOf(sourceType)), new Pair<>("", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))));
            if (delta != null) {
                params.put("", String.format(locale, "", new Object[]{Double.valueOf(delta.delta)}));
                params.put("", String.valueOf(delta.seconds));
            }
            if (batteryTemperature != null) {
                params.put("", String.format(locale, "", new Object[]{Double.valueOf(batteryTemperature.doubleValue())}));
            }
            if (secondary != null) {
                params.put("", String.format(locale, "", new Object[]{Float.valueOf(secondary.floatValue())}));
            }
            if (current != null) {
                params.put("cur", String.valueOf(current.intValue()));
            }
            // The request runs in the reporter's own scope rather than this model's. The system
            // property thermometer.statsUrl can replace the base address.
            BuildersKt.launch(reporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestTask(System.getProperty("thermometer.statsUrl", "https://stats.example/stats?").concat(NetworkUtils.encodeForm(params)), null, (byte) 1));
        }
    }

    public final boolean isShowIndoor() {
        return ((Boolean) this.showIndoor.getValue()).booleanValue();
    }

    public final boolean showsThermometer() {
        return ((Boolean) this.showThermometer.getValue()).booleanValue();
    }

    public final boolean isCelsius() {
        return ((Boolean) this.celsius.getValue()).booleanValue();
    }

    public final void loadSettings() {
        this.celsius.setValue(AppContext.preferences().isCelsius());
        // A missing adjustment reads as 0, so an uncalibrated phone uses the raw estimate.
        this.temperatureAdjustment.setDouble(AppContext.preferences().preferences.getFloat("TEMPERATURE_ADJUSTMENT", 0.0F));
        this.indoorThermometer.setValue(AppPreferences.getBooleanPref(AppContext.preferences(), "THERMOMETER_SHOWS_INDOOR", false));
        this.pressureUnit.setValue(AppContext.preferences().getPressureUnit());
        this.windSpeedUnit.setValue(AppContext.preferences().getWindSpeedUnit());
        AppPreferences preferences = AppContext.preferences();
        // When SEA_LEVEL_PRESSURE is unset, the value held in preferences.cache is the fallback.
        this.seaLevelPressure.setValue(AppPreferences.getBooleanPref(preferences, "SEA_LEVEL_PRESSURE", (Boolean) preferences.cache.getValue()));
        // APP_THEME 0 means the thermometer image shows, matching what SettingChange action 8
        // writes.
        this.showThermometer.setValue(AppContext.preferences().getClampedInt(0, Integer.MAX_VALUE, "APP_THEME") == 0);
        this.showIndoor.setValue(AppPreferences.getBooleanPref(AppContext.preferences(), "SHOW_INDOOR", true));
        this.location.setValue(AppContext.preferences().getCustomLocation());
        this.latestLocations.setValue(AppContext.preferences().getLatestLocations());
        this.showDecimals.setValue(AppPreferences.getBooleanPref(AppContext.preferences(), "SHOW_DECIMALS", false));
        this.adjustmentFormulaVersion.setInt(AppContext.preferences().getClampedInt(0, Integer.MAX_VALUE, "ADJUSTMENT_FORMULA_VERSION"));
    }
}
