/*
 * Writes an empty JSON object, ignoring the base key and value.
 */
package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无参数事件
 */
public class EmptyPayload extends EventPayload {

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject();
    }
}
