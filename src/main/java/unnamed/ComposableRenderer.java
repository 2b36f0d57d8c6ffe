/*
 * Renders three aa5.e entries, each given a Function0 and one of y5.b, y5.c and y5.d, inside a
 * callback that takes a receiver, a UiComposer and change flags. Two of those functions are built
 * from the captured actions, states, index, flag and listener. They are reused across calls until
 * one of their inputs changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableRenderer implements Function3<Object, Object, Object, Object> {
    public final Function0<Object> action;
    public final Function0<Object> otherAction;
    public final c03 firstState;
    public final c03 secondState;
    public final int index;
    public final boolean flag;
    public final Function1<Object, Object> listener;

    public ComposableRenderer(Function0<Object> action, Function0<Object> otherAction, c03 firstState, c03 secondState, int index, boolean flag, Function1<Object, Object> listener) {
        this.action = action;
        this.otherAction = otherAction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.index = index;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object changedValue) {
        y71 scope = (y71) receiver;
        UiComposer composer = (UiComposer) composerValue;
        int intValue = (Integer) changedValue;
        // When composer.N, given the low flag bits, reports that the body may be skipped, nothing
        // is built and composer.Q() is called instead.
        if (composer.N(intValue & 1, (intValue & 17) != 16)) {
            Function0<Object> action = this.action;
            Function0<Object> otherAction = this.otherAction;
            boolean f = composer.f(action) | composer.f(otherAction);
            gb6 empty = yc0.a;
            Object K = composer.K();
            // The k20 is rebuilt only when composer.f reports a change in either action or K
            // returned the yc0.a marker; otherwise the value from K is reused.
            if (f || K == empty) {
                K = new k20(action, otherAction, (byte) 0);
                composer.f0(K);
            }
            aa5.e((Function0<Object>) K, null, false, null, null, null, y5.b, composer, 805306368, 510);
            // The middle entry is given action itself, so it needs no remembered wrapper.
            aa5.e(action, null, false, null, null, null, y5.c, composer, 805306368, 510);
            boolean f2 = composer.f(action);
            boolean f3 = f2 | composer.f(this.firstState);
            boolean f4 = f3 | composer.f(this.secondState);
            // Every captured input is compared, with d for the int and g for the boolean. The
            // non-short-circuit | makes each comparison run even after an earlier one has reported
            // a change.
            boolean d = f4 | composer.d(this.index);
            boolean g = d | composer.g(this.flag);
            boolean f5 = g | composer.f(this.listener);
            Object K2 = composer.K();
            if (f5 || K2 == empty) {
                K2 = new l20(action, this.firstState, this.secondState, this.index, this.flag, this.listener);
                composer.f0(K2);
            }
            aa5.e((Function0<Object>) K2, null, false, null, null, null, y5.d, composer, 805306368, 510);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
