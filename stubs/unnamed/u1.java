// Kotlin's iterator over EnumEntries (short-named).
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class u1 implements Iterator<Object> {
    private final List<?> list;
    private int index;

    public u1(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
