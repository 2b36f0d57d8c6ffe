/*
 * Entry view tied to an id2 owner: reads come from its own fields, and writes go through the owner
 * so the map and the entry stay in step.
 */
package unnamed;

import java.util.Map;

public final class MapEntryNode extends z1 {
    public final id2 owner;
    public final Object key;
    public Object value;

    public MapEntryNode(id2 owner, Object key, Object value) {
        super(0);
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            // Key and value are compared with their own equals, so both must be non-null or a
            // NullPointerException is thrown; the same holds in hashCode.
            if (this.key.equals(entry.getKey()) && this.value.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        Object old = this.owner.put(this.key, newValue);
        this.value = newValue;
        return old;
    }
}
