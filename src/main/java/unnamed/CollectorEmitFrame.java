/*
 * Resumable frame that, when resumed, stores the incoming result and calls the collector's emit
 * again with itself as the frame.
 */
package unnamed;

public final class CollectorEmitFrame extends SuspendFrame {
    public Object result;
    public int label;
    public Object saved;
    public final ValueCollector collector;

    public CollectorEmitFrame(ValueCollector collector, ResumeHandle completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit, which makes label negative while keeping its low bits.
        label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
