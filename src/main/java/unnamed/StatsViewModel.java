package unnamed;

import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class StatsViewModel extends BaseViewModel {
    public final IntCell adjustmentFormulaVersion = new IntCell(0);
    public final StateCell latestLocations;
    public final StateCell darkTheme;
    public final StateCell windSpeedUnit;
    public final StateCell showIndoor;
    public final StateCell celsius;
    public final StateCell indoorThermometer;
    public final StateCell showDecimals;
    public final StateCell seaLevelPressure;
    public final LazyBox lazyStats = new LazyBox(new SwitchSupplier((byte) 8));
    public final StateCell pressureUnit;
    public final StateCell location;
    public final DoubleCell temperatureAdjustment = new DoubleCell(0.0d);

    public StatsViewModel() {
        Boolean on = Boolean.TRUE;
        this.celsius = StateFactory.create(on);
        Boolean off = Boolean.FALSE;
        this.indoorThermometer = StateFactory.create(off);
        this.pressureUnit = StateFactory.create(PressureUnit.HPA);
        this.windSpeedUnit = StateFactory.create(WindSpeedUnit.MS);
        this.seaLevelPressure = StateFactory.create(off);
        this.darkTheme = StateFactory.create(on);
        this.showIndoor = StateFactory.create(on);
        this.location = StateFactory.create(null);
        this.latestLocations = StateFactory.create(EmptyCollections.LIST);
        this.showDecimals = StateFactory.create(off);
        loadSettings();
    }

    public final void reportStats(SensorState state, double d) {
        Double measured = state.current().temperature;
        if (measured != null) {
            double adjustment = d - TemperatureMath.compensate(measured, AppContext.batteryTemperature(), 2);
            this.temperatureAdjustment.setDouble(adjustment);
            SharedPreferences.Editor editor = ((SharedPreferences) AppContext.settings().preferences).edit();
            editor.putFloat("TEMPERATURE_ADJUSTMENT", (float) adjustment);
            editor.apply();
            this.adjustmentFormulaVersion.setInt(2);
            AppContext.settings().putInt(2, "ADJUSTMENT_FORMULA_VERSION");
            StatsReporter reporter = (StatsReporter) this.lazyStats.getValue();
            boolean charging = state.current().charging;
            int currentThermalStatus = AppContext.application().getSystemService(PowerManager.class).getCurrentThermalStatus();
            HistoryDeque history = state.history;
            SampleDelta delta = null;
            TimedSample latest = (TimedSample) history.lastOrNull();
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
                if (earlier == null) {
                    earlier = (TimedSample) history.first();
                }
                delta = new SampleDelta(latest.value - earlier.value, (int) ((elapsedRealtime - Math.max(earlier.time, windowStart)) / 1000L));
            }
            Number batteryTemperature = AppContext.batteryTemperature();
            Float secondary = (Float) state.secondaryTemperature.getValue();
            int intProperty = AppContext.application().getSystemService(BatteryManager.class).getIntProperty(2);
            Integer current = null;
            if (intProperty != Integer.MIN_VALUE) {
                current = Integer.valueOf(intProperty);
            }
            int sourceType = state.current().sourceType;
            Locale locale = Locale.US;
            LinkedHashMap params = MapUtils.toLinkedMap(new KeyValue("", String.format(locale, "", new Object[]{measured})), new KeyValue("", String.format(locale, "", new Object[]{Double.valueOf(d)})), new KeyValue("", Build.MANUFACTURER), new KeyValue("mod", Build.MODEL), new KeyValue("", (String) AppContext.buildInfo().label), new KeyValue("", AppContext.clientTag()), new KeyValue("", charging ? "1" : "0"), new KeyValue("", String.valueOf(currentThermalStatus)), new KeyValue("", String.valueOf(sourceType)), new KeyValue("", String.valueOf(Calendar.getInstance().get(11))));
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
            CollectionsKt3.launch(reporter.scope, null, new RequestTask("https://stats.example/stats?".concat(NetworkUtils.encodeForm(params)), null, (byte) 1), 3);
        }
    }

    public final boolean isShowIndoor() {
        return ((Boolean) this.showIndoor.getValue()).booleanValue();
    }

    public final boolean isDarkTheme() {
        return ((Boolean) this.darkTheme.getValue()).booleanValue();
    }

    public final boolean isCelsius() {
        return ((Boolean) this.celsius.getValue()).booleanValue();
    }

    public final void loadSettings() {
        boolean isCelsius = AppContext.settings().isCelsius();
        this.celsius.setValue(Boolean.valueOf(isCelsius));
        double adjustment = ((SharedPreferences) AppContext.settings().preferences).getFloat("TEMPERATURE_ADJUSTMENT", 0.0F);
        this.temperatureAdjustment.setDouble(adjustment);
        boolean booleanPref = JsonStreamEncoder.getBooleanPref(AppContext.settings(), "THERMOMETER_SHOWS_INDOOR", false);
        this.indoorThermometer.setValue(Boolean.valueOf(booleanPref));
        PressureUnit pressureUnit2 = AppContext.settings().getPressureUnit();
        this.pressureUnit.setValue(pressureUnit2);
        WindSpeedUnit windSpeedUnit2 = AppContext.settings().getWindSpeedUnit();
        this.windSpeedUnit.setValue(windSpeedUnit2);
        JsonStreamEncoder e = AppContext.settings();
        boolean booleanPref2 = JsonStreamEncoder.getBooleanPref(e, "SEA_LEVEL_PRESSURE", ((Boolean) ((LazyBox) e.cache).getValue()).booleanValue());
        this.seaLevelPressure.setValue(Boolean.valueOf(booleanPref2));
        boolean z = AppContext.settings().getClampedInt(0, Integer.MAX_VALUE, "APP_THEME") == 0;
        this.darkTheme.setValue(Boolean.valueOf(z));
        boolean booleanPref3 = JsonStreamEncoder.getBooleanPref(AppContext.settings(), "SHOW_INDOOR", true);
        this.showIndoor.setValue(Boolean.valueOf(booleanPref3));
        Location customLocation = AppContext.settings().getCustomLocation();
        this.location.setValue(customLocation);
        List latestLocations2 = AppContext.settings().getLatestLocations();
        this.latestLocations.setValue(latestLocations2);
        boolean booleanPref4 = JsonStreamEncoder.getBooleanPref(AppContext.settings(), "SHOW_DECIMALS", false);
        this.showDecimals.setValue(Boolean.valueOf(booleanPref4));
        int clampedInt = AppContext.settings().getClampedInt(0, Integer.MAX_VALUE, "ADJUSTMENT_FORMULA_VERSION");
        this.adjustmentFormulaVersion.setInt(clampedInt);
    }
}
