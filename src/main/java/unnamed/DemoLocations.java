/*
 * Keeps two fixed tables keyed by locale tag: one maps each tag to a city's coordinates and the
 * other to a local-language address line. currentLocaleTag builds the key from the default Locale,
 * and currentCityCoordinates uses that key to look up the coordinates. The static initializer also
 * sets isTestRun. It is true only when the named screenshot test class can be loaded.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class DemoLocations
{
    public static final Map cityCoordinates;
    public static final Map cityAddresses;
    static {
        // Build.PRODUCT can be null, which is why the null check comes first.
        final String product = Build.PRODUCT;
        boolean testRun = false;
        // Emulator builds only read the emulator default; the value itself is not kept
        if (product != null
                && (product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_") || product.contains("vbox"))) {
            final int emulatorValue = EmulatorDefaults.value;
        }
        // The class lookup is only a presence test. Loading it throws ClassNotFoundException in
        // normal builds, and that leaves testRun false.
        try {
            Class.forName("dallelia.thermometer.test.TestsForScreenshots");
            testRun = true;
        } catch (final ClassNotFoundException e) {
        }
        isTestRun = testRun;
        // The keys use the same format as currentLocaleTag. Most are language-COUNTRY, while "th"
        // and "vi" are language only.
        final Pair[] coordinates = { new Pair<>("cs-CZ", new LatLng(50.0874654, 14.4212535)), new Pair<>("da-DK", new LatLng(55.6760968, 12.5683371)), new Pair<>("de-DE", new LatLng(52.5170365, 13.3888599)), new Pair<>("en-GB", new LatLng(51.5073219, -0.1276474)), new Pair<>("en-US", new LatLng(40.7127281, -74.0060152)), new Pair<>("es-ES", new LatLng(40.4167047, -3.7035825)), new Pair<>("fi-FI", new LatLng(60.1674881, 24.9427473)), new Pair<>("fr-FR", new LatLng(48.8566969, 2.3514616)), new Pair<>("it-IT", new LatLng(41.8933203, 12.4829321)), new Pair<>("ja-JP", new LatLng(35.6828387, 139.7594549)), new Pair<>("ko-KR", new LatLng(37.5666791, 126.9782914)), new Pair<>("nl-NL", new LatLng(52.3730796, 4.8924534)), new Pair<>("no-NO", new LatLng(59.9133301, 10.7389701)), new Pair<>("pl-PL", new LatLng(52.2319581, 21.0067249)), new Pair<>("pt-BR", new LatLng(-22.9068467, -43.1728965)), new Pair<>("sv-SE", new LatLng(59.3251172, 18.0710935)), new Pair<>("ru-RU", new LatLng(41.3850639, 2.1734035)), new Pair<>("th", new LatLng(13.7524938, 100.4935089)), new Pair<>("vi", new LatLng(21.0294498, 105.8544441)), new Pair<>("zh-CN", new LatLng(39.9057136, 116.3912972)), new Pair<>("zh-TW", new LatLng(25.0374868, 121.5647688)) };
        // mapOf keeps the pairs in order, and each key appears once, so no entry is overwritten.
        cityCoordinates = MapsKt.mapOf(coordinates);
        // These address keys are the same as the coordinate keys, so a tag found in one table is
        // also found in the other.
        final Pair[] addresses = { new Pair<>("cs-CZ", "Praha 1, Hlavn\u00ed m\u011bsto Praha, \u010cesko"), new Pair<>("da-DK", "K\u00f8benhavn V, K\u00f8benhavn, Danmark"), new Pair<>("de-DE", "Mitte, Berlin, Deutschland"), new Pair<>("en-GB", "Greater London, England, United Kingdom"), new Pair<>("en-US", "Manhattan, New York, United States"), new Pair<>("es-ES", "Centro, Madrid, Espa\u00f1a"), new Pair<>("fi-FI", "Helsinki, Uusimaa, Suomi"), new Pair<>("fr-FR", "Paris, \u00cele-de-France, France"), new Pair<>("it-IT", "Roma, Lazio, Italia"), new Pair<>("ja-JP", "\u5343\u4ee3\u7530\u533a, \u6771\u4eac\u90fd, \u65e5\u672c"), new Pair<>("ko-KR", "\uc911\uad6c, \uc11c\uc6b8\ud2b9\ubcc4\uc2dc, \ub300\ud55c\ubbfc\uad6d"), new Pair<>("nl-NL", "Amsterdam-Centrum, Amsterdam, Nederland"), new Pair<>("no-NO", "Sentrum, Oslo, Norge"), new Pair<>("pl-PL", "\u015ar\u00f3dmie\u015bcie, Warszawa, Polska"), new Pair<>("pt-BR", "Centro, Rio de Janeiro, Brasil"), new Pair<>("sv-SE", "S\u00f6dermalm, Stockholms l\u00e4n, Sverige"), new Pair<>("ru-RU", "Ciutat Vella, Barcelona, \u0418\u0441\u043f\u0430\u043d\u0438\u044f"), new Pair<>("vi", "Ho\u00e0n Ki\u1ebfm, H\u00e0 N\u1ed9i, Vi\u1ec7t Nam"), new Pair<>("th", "\u0e40\u0e02\u0e15\u0e1e\u0e23\u0e30\u0e19\u0e04\u0e23, \u0e01\u0e23\u0e38\u0e07\u0e40\u0e17\u0e1e\u0e21\u0e2b\u0e32\u0e19\u0e04\u0e23, \u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28\u0e44\u0e17\u0e22"), new Pair<>("zh-CN", "\u897f\u57ce\u533a, \u5317\u4eac\u5e02, \u4e2d\u56fd"), new Pair<>("zh-TW", "\u897f\u6751\u91cc, \u53f0\u5317\u5e02, \u53f0\u7063") };
        cityAddresses = MapsKt.mapOf(addresses);
    }

    /**
     * Written once, in the static initializer above.
     */
    public static final boolean isTestRun;

    /**
     * Builds the lookup key for the default locale. For example, English in the US gives "en-US"
     * and Vietnamese gives "vi". A locale with no country, such as plain German, gives "de-",
     * which matches no key.
     */
    public static String currentLocaleTag() {
        final Locale locale = Locale.getDefault();
        if (CollectionsKt.listOf(new String[] { "vi","th" }).contains(locale.getLanguage())) {
            return locale.getLanguage();
        }
        else {
            // Locale.ROOT makes the upper-casing of the country the same under every default
            // locale.
            return locale.getLanguage() + "-" + locale.getCountry().toUpperCase(Locale.ROOT);
        }
    }


    public static LatLng currentCityCoordinates() {
        // A tag that is not in the table yields null. The getClass() call that follows then throws
        // NullPointerException, so callers never receive null.
        final Object value = cityCoordinates.get(currentLocaleTag());
        value.getClass();
        return (LatLng)value;
    }

    public static int dummyCount;
}
