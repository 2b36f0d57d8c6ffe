/*
 * Acts as a set of zero-argument factories chosen by the kind byte fixed at construction. Each
 * invoke runs one switch branch, which returns a constant, a null, a freshly built object, or a
 * unit inferred from the default locale's country. Nothing is cached, so branches that construct
 * objects yield a new instance on every call. The locale branches read Locale.getDefault() each
 * time, so they pick up later changes to the default locale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0<Object> {
    public final byte kind;

    public SwitchSupplier(byte kind) {
        this.kind = kind;
    }

    /**
     * The n13 argument is not read; this constructor always selects kind 3.
     */
    public SwitchSupplier(n13 ignored) {
        this.kind = 3;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Unit u = Unit.INSTANCE;
        switch (k) {
            case 0:
                return null;
            case 1:
                uo0 dispatcher = Dispatchers2.a;
                return ko0.c;
            case 2:
                return null;
            case 3:
                // Wraps a new empty ArrayList, created with capacity 0, through do5.o, so each
                // call gets its own list.
                return do5.o(new ArrayList<>(0));
            case 4:
                String country = Locale.getDefault().getCountry();
                // Upper-casing with Locale.ROOT keeps the comparison independent of the default
                // locale's casing rules, such as the Turkish dotted i.
                String upperCase = country.toUpperCase(Locale.ROOT);
                // Kinds 4 and 5 return true unless the country equals the compared string.
                return !upperCase.equals("");
            case 5:
                String country2 = Locale.getDefault().getCountry();
                String upperCase2 = country2.toUpperCase(Locale.ROOT);
                return !upperCase2.equals("");
            case 6:
                String country3 = Locale.getDefault().getCountry();
                String upperCase3 = country3.toUpperCase(Locale.ROOT);
                // Switching on the hash first narrows the country to a few candidates, and equals
                // then confirms the match. Any country whose hash is not listed, or that fails the
                // check, falls back to HPA.
                switch (upperCase3.hashCode()) {
                    case 2135:
                        if (upperCase3.equals("")) {
                            return PressureUnit.MMHG;
                        }
                        return PressureUnit.HPA;
                    case 2142:
                        if (upperCase3.equals("")) {
                            return PressureUnit.INHG;
                        }
                        return PressureUnit.HPA;
                    case 2627:
                        if (upperCase3.equals("")) {
                            return PressureUnit.MMHG;
                        }
                        return PressureUnit.HPA;
                    case 2700:
                        if (upperCase3.equals("")) {
                            return PressureUnit.MMHG;
                        }
                        return PressureUnit.HPA;
                    case 2718:
                        if (upperCase3.equals("")) {
                            return PressureUnit.INHG;
                        }
                        return PressureUnit.HPA;
                    default:
                        return PressureUnit.HPA;
                }
            case 7:
                String country4 = Locale.getDefault().getCountry();
                String upperCase4 = country4.toUpperCase(Locale.ROOT);
                // Wind units by country: NO gives MS, US gives MPH, and a country not in either
                // list, such as DE, gives KPH.
                switch (upperCase4) {
                    case "BY":
                    case "DK":
                    case "EE":
                    case "FI":
                    case "IS":
                    case "KZ":
                    case "LT":
                    case "LV":
                    case "NO":
                    case "RU":
                    case "SE":
                    case "UA":
                        return WindSpeedUnit.MS;
                    case "GB":
                    case "US":
                        return WindSpeedUnit.MPH;
                    default:
                        return WindSpeedUnit.KPH;
                }
            case 8:
                return new StatsReporter();
            case 9:
                return new qd3();
            case 10:
                // Each call supplies gh3 with its own new LinkedHashMap, so no two results are
                // given the same map.
                LinkedHashMap objectMap = new LinkedHashMap<>();
                return new gh3(objectMap);
            case 11:
                return null;
            case 12:
                return new nj3(0);
            case 13:
                return null;
            case 14:
                ax3 preloaded = ax3.a;
                b53 instance = b53.a;
                return new un(instance, (byte) 1);
            case 15:
                return new cq3();
            case 16:
                // Kind 16, and any kind not listed, including negatives and values above 24,
                // returns Unit.INSTANCE.
                return u;
            case 17:
                return new lt0(0.0f);
            case 18:
                return null;
            case 19:
                return null;
            case 20:
                return ob4.a;
            case 21:
                return new zp1(0L);
            case 22:
                return new zp1(0L);
            case 23:
                return jp0.a;
            case 24:
                return new kb4();
            default:
                return u;
        }
    }
}
