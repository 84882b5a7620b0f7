/*
 * Holds a key with a string value, written as "key" and "value" by the base class.
 */
package HesQawo_party;

/**
 * 键值对事件
 */
public class KeyValuePayload extends EventPayload {

    public KeyValuePayload(String key, String value) {
        super(key, value);
    }
}
