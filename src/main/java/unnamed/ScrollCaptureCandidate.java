/*
 * Immutable record of a node that may be scroll-captured, together with its depth, its viewport
 * bounds in window coordinates and its layout coordinates; toString prints all four fields.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final ql3 node;
    public final int depth;
    public final dq1 viewportBoundsInWindow;
    public final yp2 coordinates;

    public ScrollCaptureCandidate(ql3 node, int depth, dq1 viewportBoundsInWindow, yp2 coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
