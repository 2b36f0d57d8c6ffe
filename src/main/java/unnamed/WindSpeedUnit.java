package unnamed;

import dallelia.thermometer.R;

/** Wind speed units (bi4); a is the label. WIND_SPEED_UNIT stores the ordinal. */
public enum WindSpeedUnit {
    MS(R.string.unit_ms), KPH(R.string.unit_kph), MPH(R.string.unit_mph);

    public static final x1<WindSpeedUnit> ENTRIES = new g11<>(values());
    public final int a;

    WindSpeedUnit(int label) {
        a = label;
    }
}
