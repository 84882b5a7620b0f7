/*
 * Holds an integer count under a key, written by the base key and value form.
 */
package HesQawo_party;

/**
 * 计数事件: key 和整数值
 */
public class CountPayload extends EventPayload {

    public CountPayload(String key, int value) {
        super(key, value);
    }
}
