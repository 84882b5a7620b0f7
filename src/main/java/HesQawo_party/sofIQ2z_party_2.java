package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 键值对事件
 */
public class sofIQ2z_party_2 extends briteRen_2 {
    private final String key;
    private final String value;

    public sofIQ2z_party_2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);
        return object;
    }
}
