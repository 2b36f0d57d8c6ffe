/*
 * Describes a tile node's shape, enabled flag and priority: createNode builds a fresh node from
 * them, and updateNode copies them onto an existing node, re-resolving the shape and invalidating
 * it only when one of them differs. equals and hashCode use the same three values.
 */
package unnamed;

final class TileNodeFactory extends NodeElement {
    public final int priority;
    public final boolean enabled;

    public final ShapeSpec target;

    public TileNodeFactory(ShapeSpec tileShape, int enabledFlag, int priority) {
	this.target = tileShape;
	// Any non-zero flag counts as enabled.
	this.enabled = enabledFlag != 0;
	this.priority = priority;
    }

    @Override
    public final ElementNode createNode() {
	final TileNode node = new TileNode();
	node.target = target;
	node.enabled = enabled;
	node.priority = priority;
	// Size fields start at -1 on a new node.
	node.lastWidth = -1;
	node.lastHeight = -1;
	return node;
    }


    @Override
    public final boolean equals(Object other) {
	if (this == other) {
	    return true;
	}
	if (other instanceof TileNodeFactory) {
	    ShapeSpec otherShape = ((TileNodeFactory) other).target;
	    return ObjectUtils.areEqual(target, otherShape)
		&& enabled == ((TileNodeFactory) other).enabled
		&& priority == ((TileNodeFactory) other).priority;
	}
	return false;
    }

    @Override
    public final void updateNode(ElementNode node) {
	TileNode tileNode = (TileNode) node;

	// Do invalidations if needed
	if (!ObjectUtils.areEqual(tileNode.target, target)
	    || tileNode.enabled != enabled
	    || tileNode.priority != priority)
	    {
		tileNode.target = target;
		tileNode.enabled = enabled;
		tileNode.priority = priority;
		// The shape is re-resolved with the owning node's layout config before the node is marked
		// dirty and invalidated.
		tileNode.resolvedShape = ShapeResolver.resolve(target, NodeLookup.ownerOf(tileNode).layoutConfig);
		tileNode.dirty = true;
		Invalidation.invalidate(tileNode);
	    }
    }

    @Override
    public final int hashCode() {
	int result = target.hashCode();
	result = 31 * result + (enabled ? 1 : 0);
	// E.g. enabled with priority 2 gives 31 * (31 * h + 1) + 2, where h is the target's hash.
	result = 31 * result + priority;
	return result;
    }
}
