/*
 * Receives EventBus events. The type of data depends on the event, and each receiver casts it
 * itself.
 */
package jalmeVex;

public interface EventSubscriber {
    void onEvent(EventType event, Object data);
}
