package unnamed;

public interface FlowHandler extends FlowComponent {
    Object handle(FlowEvent event, SuspendContinuation continuation);

    default Object onStart(SuspendContinuation continuation) {
        return UnitResult.INSTANCE;
    }

    default Object onStop(SuspendContinuation continuation) {
        return UnitResult.INSTANCE;
    }
}
