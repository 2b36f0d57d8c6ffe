/*
 * Re-enters t74.r with this continuation when it resumes. It first stores the resumed value and
 * sets the sign bit of labelState.
 */
package unnamed;

public final class SuspendContinuation extends pg0 {
    public t74 caller;
    public final t74 flow;
    public Object result;
    public int labelState;

    public SuspendContinuation(t74 t74Var, pg0 continuation) {
        super(continuation);

        this.flow = t74Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;

        return this.flow.r(this);
    }
}
