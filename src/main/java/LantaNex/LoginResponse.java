/*
 * Types the payload of a Pomelo response for login, with nested endpoint, tag and settings types.
 * Each field carries a name annotation for mapping. Settings can also be refreshed from a raw
 * JSONObject.
 */
package LantaNex;

import java.util.Map;

import org.json.JSONObject;

public class LoginResponse extends shuZAUt_party.PomeloResponse<LoginResponse.Payload> {

    public static class Payload {

        @evveVel.FieldName("")
        public zaltaRix.RemoteConfigData.Config NyXJedp_party = null;

        @evveVel.FieldName("")
        public String rczVEp2_party;

        @evveVel.FieldName("")
        public LoginResponse.Tag uFFzM4C_party;

        @evveVel.FieldName("")
        public LoginResponse.Endpoint DD0fke9_party;

        @evveVel.FieldName("")
        public LoginResponse.Settings settings;

        @evveVel.FieldName("")
        public Map<String, Object> qNienUi_party;

        @evveVel.FieldName("")
        public long zaSaBPI_party;

    }

    /**
     * Endpoint, Tag and Settings are inner classes, so each instance is tied to an enclosing
     * LoginResponse, and creating one with new needs that instance.
     */
    public class Endpoint {

        @evveVel.FieldName("")
        public String url;

        @evveVel.FieldName("")
        public String label;

        @evveVel.FieldName("")
        public int retries = 2;

        @evveVel.FieldName("")
        public int mode = 1;

    }

    public class Tag {

        @evveVel.FieldName("")
        public String SD0wLwq_party;

    }

    public class Settings {

        @evveVel.FieldName("")
        public String host;

        @evveVel.FieldName("")
        public boolean enabled = false;

        @evveVel.FieldName("")
        public String path;

        /**
         * Reads the values from the given JSON object into this instance,
         * keeping the current values as defaults. A null object changes nothing.
         */
        public void parse(Settings setting, JSONObject jSONObject) {
            if (jSONObject != null) {
                try {
                    String key = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    enabled = norteVio.JsonUtils.getBoolean(jSONObject, key, enabled);
                    key = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    host = norteVio.JsonUtils.getString(jSONObject, key, host);
                    key = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    path = norteVio.JsonUtils.getString(jSONObject, key, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
