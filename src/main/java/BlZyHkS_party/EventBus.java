/*
 * Delivers events to subscribers registered per event. subscribe adds a subscriber to that event's
 * list at most once. post calls each subscriber of the event on the posting thread, in the order
 * they subscribed, with the given data.
 */
package BlZyHkS_party;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {
    final Map<Event, List<Subscriber>> subscribersByEvent;
    private static EventBus instance;

    public static EventBus getInstance() {
        if (instance == null)
            instance = new EventBus();
        return instance;
    }

    protected EventBus() {
        subscribersByEvent = new ArrayMap<>();
    }

    public void subscribe(Subscriber subscriber, Event event) {
        synchronized (subscribersByEvent) {
            List<Subscriber> subscribers;
            if (!subscribersByEvent.containsKey(event)) {
                subscribers = new LinkedList<>();
                subscribersByEvent.put(event, subscribers);
            } else {
                subscribers = subscribersByEvent.get(event);
            }
            if (!subscribers.contains(subscriber))
                subscribers.add(subscriber);
        }
    }

    public void post(Event event, Object data) {
        List<Subscriber> subscribers;
        synchronized (subscribersByEvent) {
            List<Subscriber> tmpList = subscribersByEvent.get(event);
            // The list is copied under the lock and the subscribers are called after the lock is
            // released. A subscriber that subscribes while it is being notified therefore does not
            // change the round in progress.
            if (tmpList != null)
                subscribers = new LinkedList<>(tmpList);
            else
                subscribers = null;
        }
        if (subscribers == null)
            return;

        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event, data);
        }
    }
}
