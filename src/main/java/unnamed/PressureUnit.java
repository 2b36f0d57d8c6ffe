/*
 * Converts pressures from hectopascals into the three offered units and gives the number of
 * decimals each is shown with. Each constant multiplies hPa by its factor: 1013.25 hPa gives about
 * 760.0 mmHg and 29.92 inHg. SettingChange finds a unit by its position in ENTRIES, so the order
 * of the constants matters.
 */
package unnamed;

import dallelia.thermometer.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Pressure units; a is the label. PRESSURE_UNIT stores the ordinal. */
public enum PressureUnit {
    HPA(R.string.unit_hpa, 1.0d, 0), MMHG(R.string.unit_mmhg, 0.750061683d, 0), INHG(R.string.unit_inhg, 0.0295299831d, 2);

    public static final EnumEntries<PressureUnit> ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int a;
    private final double perHectopascal;
    /** The decimals a pressure in this unit is shown with. */
    public final int decimals;

    PressureUnit(int label, double perHectopascal, int decimals) {
        a = label;
        this.perHectopascal = perHectopascal;
        this.decimals = decimals;
    }

    /** A pressure given in hPa, in this unit. */
    public double fromHectopascals(double hectopascals) {
        return hectopascals * perHectopascal;
    }
}
