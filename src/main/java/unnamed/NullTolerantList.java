/*
 * Keeps a lazily allocated list of distinct non-null elements that can lose members while it is
 * being iterated. With iterationDepth above zero, a removed slot is set to null and
 * needsCompaction is raised instead of shifting elements, and size counts only live entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullTolerantList implements Iterable {
    public ArrayList items;
    public int iterationDepth;
    public int size;
    public boolean needsCompaction;

    public final void add(Object element) {
        if (element == null) {
            return;
        }
        ArrayList items = this.items;
        if (items == null) {
            // The list starts with capacity 4 on the first add; the duplicate check uses equals,
            // so adding an equal element twice leaves one copy.
            this.items = new ArrayList(4);
        } else if (items.contains(element)) {
            return;
        }
        this.items.add(element);
        this.size++;
    }

    public final boolean remove(Object element) {
        if (element == null) {
            return false;
        }
        ArrayList items = this.items;
        if (items == null) {
            return false;
        }
        int index = items.indexOf(element);
        if (index == -1) {
            return false;
        }
        if (this.iterationDepth == 0) {
            this.items.remove(index);
        } else {
            this.needsCompaction = true;
            this.items.set(index, null);
        }
        int newSize = this.size - 1;
        this.size = newSize;
        if (newSize == 0 && this.iterationDepth == 0) {
            this.items = null;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new t96(this);
    }
}
