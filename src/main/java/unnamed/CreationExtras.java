/*
 * Holds an insertion-ordered map of extras and bases equality, hashing and text form on that map
 * alone, so instances of different subclasses with equal maps compare equal; map equality ignores
 * entry order.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap();

    public final boolean equals(Object object) {
        boolean equal = false;
        if (object instanceof CreationExtras) {
            LinkedHashMap otherMap = ((CreationExtras) object).extras;
            LinkedHashMap map = this.extras;

            if (map.equals(otherMap)) {
                equal = true;
            }
        }
        return equal;
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
