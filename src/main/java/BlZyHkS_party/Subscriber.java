/*
 * Callback that receives each posted event together with its data.
 */
package BlZyHkS_party;

public interface Subscriber {
    void onEvent(Event event, Object data);
}
