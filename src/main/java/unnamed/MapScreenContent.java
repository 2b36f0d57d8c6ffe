/*
 * Supplies the map screen's composable content. Variant 0 wraps a variant-1 instance in
 * AppTheme.Theme through vk5.A. Variant 1 renders MapScreen with a done callback kept in the
 * composer's slot, so the same instance is reused across recompositions.
 */
package unnamed;

import dallelia.thermometer.ui.MapActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapScreenContent implements Function2<Object, Object, Object> {
    public final byte variant;
    public final MapActivity activity;

    public MapScreenContent(MapActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MapActivity activity = this.activity;
        UiComposer composer = (UiComposer) composerObj;
        int flags = (Integer) flagsObj;

        switch (variant) {
            case 0: {
                // composer.N takes the low bit of flags and whether the two low bits differ from
                // 2; when it returns false the body is skipped through composer.Q() and nothing is
                // emitted.
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    AppTheme.Theme(false, vk5.A(-33823911, new MapScreenContent(activity, (byte) 1), composer), composer, 48);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    // Whenever composer.h(activity) returns true, the callback below is rebuilt,
                    // so the stored MapDoneAction holds the current activity.
                    boolean changed = composer.h(activity);
                    Object cached = composer.K();
                    // A new MapDoneAction is made only when changed is true or the cached slot
                    // holds yc0.a. Otherwise the stored instance is reused.
                    if (changed || cached == yc0.a) {
                        cached = new MapDoneAction(activity, (byte) 24);
                        composer.f0(cached);
                    }
                    MapScreenComposables.MapScreen(null, (Function0<Object>) cached, composer, 0, 1);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
