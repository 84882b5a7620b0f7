/*
 * Writes "key" and, when the map is non-null, a nested "values" object with one entry per map
 * entry. A null map leaves out "values", while an empty map yields an empty object. The key is
 * kept in this class's own field, not the base one.
 */
package HesQawo_party;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * key 和参数表
 */
public class MapPayload extends EventPayload {
    private final String key;
    private final Map<String, Object> keyValues;

    public MapPayload(String key, Map<String, Object> keyValues) {
        this.key = key;
        this.keyValues = keyValues;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("key", key);
        if (keyValues != null) {
            JSONObject values = new JSONObject();
            for (Map.Entry<String, Object> entry : keyValues.entrySet()) {
                values.put(entry.getKey(), entry.getValue());
            }
            object.put("values", values);
        }
        return object;
    }
}
