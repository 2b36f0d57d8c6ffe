/*
 * Serializes a named field through a q65 writer, overriding two x55 hooks for particular variants
 * and delegating to x55 for all others. Variant 0 changes how an iterator of values is written,
 * and variant 1 changes how a g85 multimap is written.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CollectionFieldSerializer extends x55 {

    public final byte variant;

    public CollectionFieldSerializer(String name, Class valueClass, boolean primaryFlag, boolean secondaryFlag, byte variant) {
        super(name, valueClass, primaryFlag, secondaryFlag);
        this.variant = variant;
    }

    @Override // unnamed.x55
    public final void a(Iterator it, q65 writer) {

        if (variant != 0) {
            super.a(it, writer);
            return;
        }
        // An empty iterator writes nothing and a single value is written as is. Two or more values
        // become one string, so 1, 2, 3 is written as "[1,2,3]".
        if (it.hasNext()) {
            Object obj = it.next();
            if (!it.hasNext()) {
                writer.a(this.a, obj);
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(obj);
            do {
                sb.append(',');
                sb.append(it.next());
            } while (it.hasNext());
            sb.append(']');
            writer.a(this.a, sb.toString());
        }
    }

    @Override // unnamed.x55
    public final void b(Object obj, q65 writer) {
        if (variant != 1) {
            super.b(obj, writer);
            return;
        }
        g85 multimap = (g85)obj;
        // A null multimap writes nothing.
        if (multimap != null) {
            e85 entries = multimap.a.c;
            entries.getClass();

            int index = 0;
            while (index < entries.c() - entries.b()) {
                if (index < entries.c() - entries.b()) {
                    f85 storage = entries.b;
                    // Entries sit in storage.a starting at offset entries.b(), so the loop covers
                    // the entries.c() - entries.b() slots after that offset.
                    int position = index++ + entries.b();
                    Map.Entry entry = (Map.Entry) storage.a[position];
                    // Each value in a key's set is written under that key. A key with an empty set
                    // is still written once, with null.
                    if (!((Set)entry.getValue()).isEmpty()) {
                        Iterator iterator = ((Set)entry.getValue()).iterator();
                        while (iterator.hasNext()) {
                            writer.a((String)entry.getKey(), iterator.next());
                        }
                        continue;
                    }
                    writer.a((String)entry.getKey(), null);
                    continue;
                }
                eg4.u();
                return;
            }
        }
    }
}
