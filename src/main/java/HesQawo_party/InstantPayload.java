/*
 * Same shape as ImmediatePayload: a key with a string value, written by the base class.
 */
package HesQawo_party;

/**
 * 立即发送的事件: key 和参数
 */
public class InstantPayload extends EventPayload {

    public InstantPayload(String key, String value) {
        super(key, value);
    }
}
