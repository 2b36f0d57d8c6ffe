/*
 * Adapts a UiComposer call into a no-argument Kotlin function that can be handed over as a
 * callback; the byte mode fixed at construction decides, on each invoke, which composer method
 * runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 calls composer.B(null, null) and returns Unit.INSTANCE. Every other mode returns composer.m().
 */
public final class ComposerAction implements Function0<Object> {
    public final byte mode;
    public final UiComposer composer;

    public ComposerAction(UiComposer composer, byte mode) {
        this.mode = mode;
        this.composer = composer;
    }

    /**
     * The marker argument is ignored, and this overload always yields mode 0.
     */
    public ComposerAction(UiComposer composer, rk2 marker) {
        this.mode = 0;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        UiComposer composer = this.composer;
        switch (mode) {
            case 0:
                composer.B(null, null);
                return Unit.INSTANCE;
            case 1:
                return composer.m();
            default:
                return composer.m();
        }
    }
}
