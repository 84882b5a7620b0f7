package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件数据: the payload of one event, sent as JSON.
 */
public abstract class briteRen_2 {

    public abstract JSONObject toJSONObject() throws JSONException;
}
