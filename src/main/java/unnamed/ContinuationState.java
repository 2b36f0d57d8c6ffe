/*
 * Holds the saved result, label and three saved values of a suspended q04.a call, and re-enters
 * q04.a with itself as continuation when resumed.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public Object result;
    public int label;
    public gz3 savedTarget;
    public q13 savedSource;
    public boolean savedFlag;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return q04.a(null, false, null, this);
    }

    public ContinuationState(ng0 continuation) {
        super(continuation);
    }
}
