/*
 * List that can also return a snapshot list and a current element.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List {
    List snapshot();

    Object current();
}
