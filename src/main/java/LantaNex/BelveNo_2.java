package LantaNex;

import java.util.Map;

import org.json.JSONObject;

public class BelveNo_2 extends shuZAUt_party.OoNmyYS_party_2<BelveNo_2.OoNmyYS_party_2> {

    public static class OoNmyYS_party_2 {

        @evveVel.OoNmyYS_party_2("")
        public zaltaRix.DraraVio_2.vZBHAWt_party_2 NyXJedp_party = null;

        @evveVel.OoNmyYS_party_2("")
        public String rczVEp2_party;

        @evveVel.OoNmyYS_party_2("")
        public BelveNo_2.Tag uFFzM4C_party;

        @evveVel.OoNmyYS_party_2("")
        public BelveNo_2.briteRen_2 DD0fke9_party;

        @evveVel.OoNmyYS_party_2("")
        public BelveNo_2.DraraVio_2 settings;

        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> qNienUi_party;

        @evveVel.OoNmyYS_party_2("")
        public long zaSaBPI_party;

    }

    public class briteRen_2 {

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
        public String SD0wLwq_party;

    }

    public class DraraVio_2 {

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
        public void parse(DraraVio_2 setting, JSONObject jSONObject) {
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
