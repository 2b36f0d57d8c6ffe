/*
 * Applies one settings change chosen by the action byte. Each case writes the new value into the
 * matching SettingsViewModel state and stores it through AppPreferences under its key, so the
 * screen and the store stay in step. The argument is a SavedLocation for action 0, a Boolean for
 * actions 7 and 8, and an index or result code otherwise. Celsius, indoor thermometer and
 * sea-level pressure treat index 0 as true, while show-decimals treats index 1 as true. Every case
 * returns Unit.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingChange implements Function1<Object, Object> {
    // Selects which setting this callback updates.
    public final byte action;
    public final SettingsViewModel viewModel;

    public SettingChange(SettingsViewModel settings, byte b) {
        this.action = b;
        this.viewModel = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settings = this.viewModel;
        switch (this.action) {
            case 0:
                // remove drops only the first entry equal to location, and as a data class
                // SavedLocation is compared by latitude, longitude and name. The list is then read
                // back from preferences, so the screen shows exactly what was stored.
                SavedLocation location = (SavedLocation) obj;
                AppPreferences appContext = AppContext.preferences();
                List locations = appContext.getLatestLocations();
                ArrayList remaining = new ArrayList(locations);
                remaining.remove(location);
                appContext.setLatestLocations(remaining);
                List locations2 = AppContext.preferences().getLatestLocations();
                settings.latestLocations.setValue(locations2);
                return unit;
            case 1:
                int intValue = ((Integer) obj).intValue();
                if (intValue == 0) {
                    z = true;
                }
                settings.indoorThermometer.setValue(z);
                AppPreferences.putBooleanPref(AppContext.preferences(), "THERMOMETER_SHOWS_INDOOR", z);
                return unit;
            case 2:
                int intValue2 = ((Integer) obj).intValue();
                // The index must be inside ENTRIES or get throws. The same index is stored under
                // PRESSURE_UNIT, which is how the unit is read back later.
                PressureUnit itemForId = (PressureUnit) PressureUnit.ENTRIES.get(intValue2);
                settings.pressureUnit.setValue(itemForId);
                AppContext.preferences().putInt(intValue2, "PRESSURE_UNIT");
                return unit;
            case 3:
                int intValue3 = ((Integer) obj).intValue();
                if (intValue3 == 0) {
                    z = true;
                }
                settings.seaLevelPressure.setValue(z);
                AppPreferences.putBooleanPref(AppContext.preferences(), "SEA_LEVEL_PRESSURE", z);
                return unit;
            case 4:
                int intValue4 = ((Integer) obj).intValue();
                WindSpeedUnit itemForId2 = (WindSpeedUnit) WindSpeedUnit.ENTRIES.get(intValue4);
                settings.windSpeedUnit.setValue(itemForId2);
                AppContext.preferences().putInt(intValue4, "WIND_SPEED_UNIT");
                return unit;
            case 5:
                if (((Integer) obj).intValue() == 1) {
                    z = true;
                }
                settings.showDecimals.setValue(z);
                AppPreferences.putBooleanPref(AppContext.preferences(), "SHOW_DECIMALS", z);
                return unit;
            case 6:
                // A cancelled map picker leaves both the place and the recent list untouched.
                if (((Integer) obj).intValue() == Activity.RESULT_OK) {
                    SavedLocation customLocation = AppContext.preferences().getCustomLocation();
                    settings.location.setValue(customLocation);
                    List locations3 = AppContext.preferences().getLatestLocations();
                    settings.latestLocations.setValue(locations3);
                }
                return unit;
            case 7:
                ((Boolean) obj).getClass();
                // The Boolean argument is only checked for non-null. The new value is the negation
                // of the current state, so each call flips the setting whatever was passed.
                boolean isShowIndoor = !settings.isShowIndoor();
                settings.showIndoor.setValue(isShowIndoor);
                AppPreferences.putBooleanPref(AppContext.preferences(), "SHOW_INDOOR", settings.isShowIndoor());
                return unit;
            case 8:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                boolean showThermometer = !settings.showsThermometer();
                settings.showThermometer.setValue(showThermometer);
                // APP_THEME is 0 while the thermometer image shows and 1 while it is hidden, the
                // mapping loadSettings reads back.
                AppContext.preferences().putInt(!settings.showsThermometer() ? 1 : 0, "APP_THEME");
                return unit;
            default:
                // Action 9 and every other unlisted byte land here and set the temperature unit,
                // with index 0 meaning Celsius.
                if (((Integer) obj).intValue() == 0) {
                    z = true;
                }
                settings.celsius.setValue(z);
                AppPreferences.putBooleanPref(AppContext.preferences(), "IS_CELSIUS", z);
                return unit;
        }
    }
}
