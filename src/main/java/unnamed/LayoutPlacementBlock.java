/*
 * Places content inside a j03 scope. It subtracts the bounds' a and b from the stored width and
 * height, packs the two differences into one hq1, and passes that with the layout direction to the
 * node's p function. The a field of the resulting zp1 is the position handed to j03.j.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutPlacementBlock implements Function1<Object, Object> {
    public final int height;
    public final k03 bounds;
    public final int width;
    public final ll4 layoutNode;
    public final og2 density;

    public LayoutPlacementBlock(ll4 ll4Var, int i, k03 k03Var, int i2, og2 og2Var) {


        this.layoutNode = ll4Var;
        this.width = i;
        this.bounds = k03Var;
        this.height = i2;
        this.density = og2Var;
    }

    @Override
    public final Object invoke(Object obj) {

        j03 scope = (j03) obj;
        Function2<Object, Object, Object> positionCalculator = this.layoutNode.p;
        // Example: width 100 and bounds.a 40 give x 60, and height 50 with bounds.b 20 gives y 30.
        int x = this.width - this.bounds.a;
        int y = this.height - this.bounds.b;
        // Packs x into the high and y into the low 32 bits
        long packed = (long) x << 32 | y & 0xffffffffL;
        hq1 offset = new hq1(packed);

        j03.j(scope, this.bounds, ((zp1) positionCalculator.invoke(offset, this.density.getLayoutDirection())).a);
        return Unit.INSTANCE;
    }
}
