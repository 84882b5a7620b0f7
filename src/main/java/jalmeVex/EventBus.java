/*
 * Delivers events to the subscribers registered for each EventType. subscribe and post share one
 * lock on the map. post copies the list under the lock and calls subscribers outside it, on the
 * posting thread and in subscription order. A subscription made during delivery therefore takes
 * effect from the next post.
 */
package jalmeVex;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {
    final Map<EventType, List<EventSubscriber>> subscribersByEvent;
    private static EventBus instance;

    public static EventBus getInstance() {
        if (instance == null)
            instance = new EventBus();
        return instance;
    }

    protected EventBus() {
        subscribersByEvent = new ArrayMap<>();
    }

    public void init() {
    }

    public void subscribe(EventSubscriber subscriber, EventType event) {
        synchronized (subscribersByEvent) {
            List<EventSubscriber> subscribers;
            if (!subscribersByEvent.containsKey(event)) {
                subscribers = new LinkedList<>();
                subscribersByEvent.put(event, subscribers);
            } else {
                subscribers = subscribersByEvent.get(event);
            }
            // The same subscriber is added once per event, however often subscribe is called.
            if (!subscribers.contains(subscriber))
                subscribers.add(subscriber);
        }
    }

    public void post(EventType event, Object data) {
        List<EventSubscriber> subscribers;
        synchronized (subscribersByEvent) {
            List<EventSubscriber> tmpList = subscribersByEvent.get(event);
            if (tmpList != null)
                subscribers = new LinkedList<>(tmpList);
            else
                subscribers = null;
        }
        // Events with no subscribers are dropped.
        if (subscribers == null)
            return;

        // An exception thrown by one subscriber stops delivery to the subscribers after it.
        for (EventSubscriber subscriber : subscribers) {
            subscriber.onEvent(event, data);
        }
    }
}
