/*
 * Each invoke passes null to the held launcher's a method and returns Unit; nothing is cached, so
 * every call reaches the launcher again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings screen's "pick on map": opens the map picker through the launcher it holds.
 */
public final class MapPickerAction implements Function0<Object> {
    private final db2 launcher;

    public MapPickerAction(db2 launcher) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        launcher.a(null);
        return Unit.INSTANCE;
    }
}
