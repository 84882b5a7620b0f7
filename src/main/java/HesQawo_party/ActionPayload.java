/*
 * Writes an action name and its JSON parameters as the "action" and "params" fields. The parent's
 * key and value stay unset and are not written.
 */
package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * action 对应的 json 参数列表
 */
public class ActionPayload extends EventPayload {
    private final String action;
    private final JSONObject params;

    public ActionPayload(String action, JSONObject params) {
        this.action = action;
        this.params = params;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", action);
        object.put("params", params);
        return object;
    }
}
