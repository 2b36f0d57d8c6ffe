/*
 * Defers one call: invoke stores in result.a whatever owner.r.a returns for argument, value,
 * owner.s and otherValue. The caller reads the outcome from result after running it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutTask implements Function0<Object> {
    public final o93 result;
    public final k23 owner;
    public final dq1 argument;
    public final long value;
    public final long otherValue;

    public LayoutTask(o93 result, k23 owner, dq1 argument, long value, long otherValue) {
        this.result = result;
        this.owner = owner;
        this.argument = argument;
        this.value = value;
        this.otherValue = otherValue;
    }

    @Override
    public final Object invoke() {
        this.result.a = this.owner.r.a(this.argument, this.value, this.owner.s, this.otherValue);
        return Unit.INSTANCE;
    }
}
