/*
 * Converts wind speeds from m/s: each unit holds its label resource in a and a factor per m/s, and
 * fromMetersPerSecond multiplies by it. ENTRIES keeps declaration order, so a stored ordinal
 * indexes it.
 */
package unnamed;

import dallelia.thermometer.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Wind speed units; a is the label. WIND_SPEED_UNIT stores the ordinal. */
public enum WindSpeedUnit {
    /**
     * MPH's factor is seconds per hour over metres per mile: 10 m/s × 3600 / 1609.344 ≈ 22.37 mph.
     */
    MS(R.string.unit_ms, 1.0d), KPH(R.string.unit_kph, 3.6d), MPH(R.string.unit_mph, 3600.0d / 1609.344d);

    public static final EnumEntries<WindSpeedUnit> ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int a;
    private final double perMeterPerSecond;

    WindSpeedUnit(int label, double perMeterPerSecond) {
        a = label;
        this.perMeterPerSecond = perMeterPerSecond;
    }

    /** A speed given in m/s, in this unit. */
    public double fromMetersPerSecond(double metersPerSecond) {
        return metersPerSecond * perMeterPerSecond;
    }
}
