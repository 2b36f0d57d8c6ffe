/*
 * Holds a fixed key/value pair as a read-only Map.Entry. When kind is 0 the entry compares, hashes
 * and prints by its key and value. Any other kind uses Object identity for equals, hashCode and
 * toString, while the getters return the stored fields for every kind.
 */
package unnamed;

import java.util.Map;

public class ImmutableEntry implements Map.Entry {
    public final byte kind;
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value, byte kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = null;
                if (other instanceof Map.Entry) {
                    entry = (Map.Entry) other;
                }
                // The value side goes through getValue() rather than the field, so a subclass
                // override of getValue is what gets compared; kr1.n is applied to the key pair and
                // then to the value pair.
                boolean equal = entry != null && kr1.n(entry.getKey(), this.key)
                        && kr1.n(entry.getValue(), this.getValue());
                return equal;
            }
            default:
                return super.equals(other);
        }
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                Object key = this.key;
                // A null key or value counts as hash 0, so an entry with key "a" and a null value
                // hashes to "a".hashCode() ^ 0.
                int keyHash = key != null ? key.hashCode() : 0;
                Object value = this.getValue();
                return keyHash ^ (value != null ? value.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object newValue) {
        switch (this.kind) {
            case 0:
                // Every kind rejects mutation, and with the fields final the stored pair never
                // changes after construction.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                Object value = this.getValue();
                return this.key + "=" + value;
            }
            default:
                return super.toString();
        }
    }
}
