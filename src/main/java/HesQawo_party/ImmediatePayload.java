/*
 * Holds a string value under a key, written by the base key and value form.
 */
package HesQawo_party;

/**
 * 立即发送的事件: key 和参数
 */
public class ImmediatePayload extends EventPayload {

    public ImmediatePayload(String key, String value) {
        super(key, value);
    }
}
