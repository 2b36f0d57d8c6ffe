package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's no-argument lambdas merged into one class; kind 10 (NetworkUtils) returns the value it
 * holds, the exception that starts a cause chain; kind 1 (settings) opens the map picker through
 * the launcher it holds.
 */
public final class HeldValueAction implements Function0<Object> {
    private final Object value;
    private final byte kind;

    public HeldValueAction(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return value;
            case 1:
                ((db2) value).a(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("HeldValueAction kind " + kind);
        }
    }
}
