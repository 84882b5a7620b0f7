package LantaNex;

import java.util.Map;

import org.json.JSONObject;

public class Api extends shuZAUt_party.OoNmyYS_party_2<Api.Payload> {

    public static class Payload {

        @evveVel.OoNmyYS_party_2("")
        public zaltaRix.DraraVio_2.vZBHAWt_party_2 info = null;

        @evveVel.OoNmyYS_party_2("")
        public String key;

        @evveVel.OoNmyYS_party_2("")
        public Api.Tag tag;

        @evveVel.OoNmyYS_party_2("")
        public Api.Endpoint endpoint;

        @evveVel.OoNmyYS_party_2("")
        public Api.Settings settings;

        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> extras;

        @evveVel.OoNmyYS_party_2("")
        public long timestamp;

    }

    public class Endpoint {

        @evveVel.OoNmyYS_party_2("")
        public String url;

        @evveVel.OoNmyYS_party_2("")
        public String label;

        @evveVel.OoNmyYS_party_2("")
        public int retries = 2;

        @evveVel.OoNmyYS_party_2("")
        public int mode = 1;

    }

    public class Tag {

        @evveVel.OoNmyYS_party_2("")
        public String name;

    }

    public class Settings {

        @evveVel.OoNmyYS_party_2("")
        public String host;

        @evveVel.OoNmyYS_party_2("")
        public boolean enabled = false;

        @evveVel.OoNmyYS_party_2("")
        public String path;

        /**
         * Reads the values from the given JSON object into this instance,
         * keeping the current values as defaults. A null object changes nothing.
         */
        public void parse(Settings setting, JSONObject jSONObject) {
            if (jSONObject != null) {
                try {
                    String key = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    enabled = norteVio.briteRen_2.vellaBex(jSONObject, key, enabled);
                    key = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    host = norteVio.briteRen_2.getString(jSONObject, key, host);
                    key = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    path = norteVio.briteRen_2.getString(jSONObject, key, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
