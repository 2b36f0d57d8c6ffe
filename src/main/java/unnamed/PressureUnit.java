package unnamed;

import dallelia.thermometer.R;

/** Pressure units (j43); a is the label. PRESSURE_UNIT stores the ordinal. */
public enum PressureUnit {
    HPA(R.string.unit_hpa), MMHG(R.string.unit_mmhg), INHG(R.string.unit_inhg);

    public static final x1<PressureUnit> ENTRIES = new g11<>(values());
    public final int a;

    PressureUnit(int label) {
        a = label;
    }
}
