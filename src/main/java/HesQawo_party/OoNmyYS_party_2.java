package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无参数事件
 */
public class OoNmyYS_party_2 extends briteRen_2 {

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject();
    }
}
