package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 立即发送的事件: key 和参数
 */
public class syta79t_party_2 extends briteRen_2 {
    private final String key;
    private final String value;

    public syta79t_party_2(String key, String value) {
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
