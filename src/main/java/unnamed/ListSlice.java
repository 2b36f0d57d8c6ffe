/*
 * Presents the range offset to offset+length of an f2 list, checking each argument with y5 and
 * mapping each index by adding the offset. Example: a slice from 2 to 5 has length 3, get(1) reads
 * backing index 3, and its subList(1, 2) is a new slice of the same backing list from 3 to 4.
 */
package unnamed;

import java.util.List;

public final class ListSlice extends kotlin.collections.AbstractList {
    public final f2 backing;
    public final int offset;
    public final int length;

    public ListSlice(f2 list, int i, int i2) {
        super(0);

        this.backing = list;
        this.offset = i;
        y5.m(i, i2, list.size());
        this.length = i2 - i;
    }

    @Override
    public final int b() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        y5.k(i, this.length);


        int i2 = this.offset + i;
        return this.backing.get(i2);
    }

    @Override
    public final List subList(int i, int i2) {
        y5.m(i, i2, this.length);
        f2 list = this.backing;
        return new ListSlice(list, i + this.offset, this.offset + i2);
    }
}
