/*
 * Dispatches on kind: kind 17 casts its argument to Throwable and returns getCause(), which is
 * null at the end of a chain, and any other kind throws IllegalStateException naming it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The app's lambdas merged into one class; kind 17 (NetworkUtils) gives a throwable's cause, the
 * next item of its cause chain.
 */
public final class ThrowableCause implements Function1<Object, Object> {
    private final byte kind;

    public ThrowableCause(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 17:
                return ((Throwable) value).getCause();
            default:
                throw new IllegalStateException("ThrowableCause kind " + kind);
        }
    }
}
