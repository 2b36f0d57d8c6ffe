/*
 * Computes text ranges that step backward (B) or forward (v) from an offset by a distance equal to
 * the node's rounded extent. Both methods read that extent from node.g() and convert the offset
 * with layoutResult.b.d and .f. They then shift the resulting float by the extent, convert back
 * with .e, and adjust the far end with getLineBoundary before handing the pair to y. Both node and
 * layoutResult must be set before either method runs.
 */
package unnamed;

public final class AccessibilityTextNode extends f3 {
    public ql3 node;
    public a54 layoutResult;

    @Override
    public final int[] B(int i) {
        // Returns null for empty text or for a start at or before offset 0, since there is nothing
        // earlier to cover.
        if (z().length() <= 0 || i <= 0) {
            return null;
        }
        int round;
        try {
            ql3 currentNode = this.node;
            if (currentNode == null) {
                kr1.N("node");
                throw null;
            }
            i93 g = currentNode.g();
            // The extent is the rounded difference d minus b of the node's i93. If node.g() throws
            // IllegalStateException, the method gives up with null.
            round = Math.round(g.d - g.b);
        } catch (IllegalStateException e2) {
            return null;
        }
        int length = z().length();
        // Offsets past the end are clamped, so with text length 10 an input of 15 is treated as
        // 10.
        if (length <= i) {
            i = length;
        }
        a54 layout = this.layoutResult;
        if (layout == null) {
            kr1.N("layoutResult");
            throw null;
        }
        int d = layout.b.d(i);
        a54 layout2 = this.layoutResult;
        if (layout2 == null) {
            kr1.N("layoutResult");
            throw null;
        }
        float f = layout2.b.f(d) - round;
        int e = f > 0.0f ? this.layoutResult.b.e(f) : 0;
        // At the very end of the text, e is raised by one when it fell below d, so the start moves
        // one step later.
        if (i == z().length() && e < d) {
            e++;
        }
        return y(getLineBoundary(e, RTL_DIRECTION), i);
    }

    public final int getLineBoundary(int offset, yb3 direction) {
        int g = this.layoutResult.g(offset);
        if (this.layoutResult.h(g) != direction) {
            return this.layoutResult.g(offset);
        }
        return this.layoutResult.b.c(offset, false) - 1;
    }

    @Override
    public final int[] v(int i) {
        if (z().length() <= 0 || i >= z().length()) {
            return null;
        }
        int round;
        try {
            ql3 currentNode = this.node;
            if (currentNode == null) {
                kr1.N("node");
                throw null;
            }
            i93 g = currentNode.g();
            round = Math.round(g.d - g.b);
        } catch (IllegalStateException e) {
            return null;
        }
        // Negative offsets start from 0, unlike B, which returns null for them.
        if (i <= 0) {
            i = 0;
        }
        a54 layout = this.layoutResult;
        if (layout == null) {
            kr1.N("layoutResult");
            throw null;
        }
        int d = layout.b.d(i);
        a54 layout2 = this.layoutResult;
        if (layout2 == null) {
            kr1.N("layoutResult");
            throw null;
        }
        float f = layout2.b.f(d) + round;
        a54 layout3 = this.layoutResult;
        if (layout3 == null) {
            kr1.N("layoutResult");
            throw null;
        }
        wk2 lines = layout3.b;
        // When the shifted value lies before the value for the last index b.f - 1, the end comes
        // from e(f) - 1; otherwise it comes from that last index. In both cases the
        // getLineBoundary result plus one is passed to y as the end.
        if (f < lines.f(lines.f - 1)) {
            a54 layout4 = this.layoutResult;
            if (layout4 != null) {
                return y(i, getLineBoundary(layout4.b.e(f) - 1, LTR_DIRECTION) + 1);
            }
            kr1.N("layoutResult");
            throw null;
        } else {
            a54 layout5 = this.layoutResult;
            if (layout5 != null) {
                return y(i, getLineBoundary(layout5.b.f - 1, LTR_DIRECTION) + 1);
            }
            kr1.N("layoutResult");
            throw null;
        }
    }

    public static AccessibilityTextNode sInstance;
    /**
     * B uses RTL_DIRECTION and v uses LTR_DIRECTION as the direction argument of getLineBoundary.
     */
    public static final yb3 RTL_DIRECTION = yb3.Rtl;
    public static final yb3 LTR_DIRECTION = yb3.Ltr;
}
