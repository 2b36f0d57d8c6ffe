/*
 * Draws a fixed text string as a two-argument composable lambda that receives a composer and an
 * int of change bits. The mode byte picks the path. Mode 0 hands the text to LabelViews.show on
 * every call. Any other mode asks the composer whether to run, then either skips the group or
 * draws the text through TextBlocks.text. Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionRunner implements Action2 {
    public final String text;
    public final byte mode;

    public ActionRunner(String text, byte mode) {
        this.mode = mode;
        this.text = text;
    }

    /**
     * The int argument is dropped, and this constructor always selects mode 0.
     */
    public ActionRunner(String text, int ignored) {
        this.mode = 0;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object bitObj) {
        Unit result = Unit.INSTANCE;
        {
            switch (mode) {
                case 0: {
                    UiComposer composer = (UiComposer) composerObj;
                    ((Integer) bitObj).intValue();
                    // This path makes no skip check, so the text is shown on each invocation with
                    // change flags built from 1.
                    LabelViews.show(
                            this.text,
                            composer,
                            ChangedFlags.update(1)
                    );
                    break;
                }
                case 1: {
                    UiComposer composer = (UiComposer) composerObj;
                    int bits = ((Integer) bitObj).intValue();
                    // This is false only when bits & 3 equals 2. For example, bits 2 gives false
                    // and may let the composer skip, while bits 0 or 3 give true.
                    boolean same = (bits & 3) != 2;
                    if (!composer.shouldExecute(bits & 1, same)) {
                        composer.skipToGroupEnd();
                        break;
                    }
                    TextBlocks.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                default: {
                    UiComposer composer = (UiComposer) composerObj;
                    int bits = ((Integer) bitObj).intValue();
                    boolean same = (bits & 3) != 2;
                    if (!composer.shouldExecute(bits & 1, same)) {
                        composer.skipToGroupEnd();
                        break;
                    }
                    TextBlocks.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
            }
            return result;
        }
    }
}
