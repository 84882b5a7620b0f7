package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计数事件: key 和整数值
 */
public class GalvaTor_2 extends briteRen_2 {
    private final String key;
    private final int value;

    public GalvaTor_2(String key, int value) {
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
