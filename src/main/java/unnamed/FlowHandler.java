/*
 * Handles flow events through a suspending handle method, while onStart and onStop by default
 * finish at once with Unit.
 */
package unnamed;

import kotlin.Unit;

public interface FlowHandler extends FlowComponent {
    Object handle(FlowEvent event, SuspendContinuation continuation);

    default Object onStart(SuspendContinuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onStop(SuspendContinuation continuation) {
        return Unit.INSTANCE;
    }
}
