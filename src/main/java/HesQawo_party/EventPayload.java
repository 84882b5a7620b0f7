package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件数据: the payload of one event, sent as JSON.
 */
public abstract class EventPayload {
    private final String key;
    private final Object value;

    protected EventPayload() {
        this(null, null);
    }

    protected EventPayload(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    // a key and its value; payloads of another shape override this
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);
        return object;
    }
}
