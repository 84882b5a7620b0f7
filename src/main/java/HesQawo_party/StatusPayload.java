/*
 * Carries one status event as a key with a string value.
 */
package HesQawo_party;

/**
 * 状态事件: key 和字符串值
 */
public class StatusPayload extends EventPayload {

    public StatusPayload(String key, String value) {
        super(key, value);
    }
}
