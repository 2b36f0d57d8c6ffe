/*
 * Keeps listener registrations grouped by event class, and each group is a concurrent map from
 * priority to registration.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry implements EventSubscriber, EventPublisher {
    public final HashMap listeners;
    public ArrayDeque pendingRegistrationQueue;

    public ListenerRegistry() {
        EventBusDefaults defaultHandler = EventBusDefaults.INSTANCE;
        listeners = new HashMap<>();
        pendingRegistrationQueue = new ArrayDeque<>();
    }

    /**
     * Adds the default registration at default priority for ListenerEvent, and a repeated call
     * replaces the entry under that same priority key.
     */
    public final void register() {
        PriorityRegistration priorityRegistration = PriorityRegistration.DEFAULT;
        ListenerPriority priority = ListenerPriority.DEFAULT;
        // The lock makes the check-then-create of a group atomic, so two callers cannot each
        // install a fresh map and lose an entry.
        synchronized (this) {
            if (!listeners.containsKey(ListenerEvent.class)) {
                listeners.put(ListenerEvent.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) listeners.get(ListenerEvent.class)).put(priority, priorityRegistration);
        }
    }
}
