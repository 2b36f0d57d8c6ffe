/*
 * Evaluates a boolean test over two operands each time invoke runs, reading their current values
 * fresh, and returns the result boxed.
 */
package unnamed;

public final class ComparisonPredicate implements Thunk {
    public final OperandPair operands;
    public final byte kind;

    public ComparisonPredicate(OperandPair operands, byte kind) {
        this.kind = kind;
        this.operands = operands;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        OperandPair operands = this.operands;
        // Kind 0 tests left < right, and every other kind ignores right and tests left > 0.
        switch (this.kind) {
            case 0:
                if (operands.left.currentValue() < operands.right.currentValue()) {
                    result = true;
                }
                break;
            default:
                if (operands.left.currentValue() > 0.0F) {
                    result = true;
                }
                break;
        }
        return result;
    }
}
