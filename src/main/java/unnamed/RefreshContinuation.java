/*
 * Continuation for a suspended call into kr1.J: resuming saves the result, sets the sign bit of
 * label and re-enters kr1.J with itself.
 */
package unnamed;

public final class RefreshContinuation extends pg0 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return kr1.J(null, this);
    }

    public RefreshContinuation(ng0 continuation) {
        super(continuation);
    }
}
