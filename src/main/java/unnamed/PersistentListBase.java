/*
 * Abstract list that answers contains, containsAll and iteration from indexOf and listIterator,
 * which subclasses supply. Changes are made through abstract methods that return a
 * PersistentListBase. appendAll builds its result with a builder from newBuilder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentListBase extends IndexedListBase
{
    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) != -1;
    }

    @Override
    public final boolean containsAll(final Collection c) {
        final Iterable iterable = (Iterable)c;
        // An empty collection is contained in any list, including an empty one.
        if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return true;
        }
        for (final Object element : iterable) {
            if (!this.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(final int n, final int n2) {
        // Returns a ListSlice built over this list with the given bounds.
        return new ListSlice(this, n, n2);
    }

    public abstract PersistentListBase append(final Object element);
    
    public abstract PersistentListBase removeAtIndex(final int index);
    
    public abstract ImmutableListBuilder newBuilder();

    public abstract PersistentListBase insertAt(final int index, final Object element);

    public abstract PersistentListBase replaceAt(final int index, final Object element);
    
    /**
     * Copies through a builder: newBuilder, then addAll of the collection, then build to get the
     * result.
     */
    public PersistentListBase appendAll(Collection collection) {
        final ImmutableListBuilder builder = this.newBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract PersistentListBase updateWith(ListOperation sortWithComparator);

    public PersistentListBase() {
        super(0);
    }
}
