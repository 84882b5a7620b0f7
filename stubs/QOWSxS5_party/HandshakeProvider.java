// Stand-in for the Pomelo client library's handshake (QOWSxS5_party): the body a client sends in its handshake package,
// naming its client type and protocol version.
package QOWSxS5_party;

import org.json.JSONException;
import org.json.JSONObject;

public class HandshakeProvider {

    public static JSONObject getHandshake() {
        JSONObject handshake = new JSONObject();
        try {
            JSONObject sys = new JSONObject();
            sys.put("type", "java-websocket");
            sys.put("version", "0.0.1");
            handshake.put("sys", sys);
            handshake.put("user", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handshake;
    }
}
