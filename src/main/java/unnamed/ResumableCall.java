/*
 * Keeps the state of a suspended j12.d call. invokeSuspend stores the result, sets the sign bit of
 * label and calls owner.d again with this object.
 */
package unnamed;

public final class ResumableCall extends Continuation2 {
    public hn2 savedArgument;
    public az3 savedValue;
    public Object result;
    public int label;
    public final j12 owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, null, this);
    }

    public ResumableCall(j12 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
}
