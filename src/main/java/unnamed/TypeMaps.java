/*
 * A static initializer builds a map pair from the single DefaultSource and copies each half into
 * its own HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class TypeMaps {
    public static final int DEFAULT_INDEX = 0;

    static {
        MapPair pair = MapBuilder.build(Collections.singleton(DefaultSource.INSTANCE));
        final HashMap defaultMap = new HashMap<>();
        final HashMap prototypes = new HashMap<>();
        defaultMap.putAll(pair.first);
        prototypes.putAll(pair.second);
    }
}
