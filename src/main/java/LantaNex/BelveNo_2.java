package LantaNex;

import java.util.Map;

import org.json.JSONObject;

public class BelveNo_2 extends shuZAUt_party.OoNmyYS_party_2<BelveNo_2.OoNmyYS_party_2> {

    public static class OoNmyYS_party_2 {

        @evveVel.FieldName("")
        public zaltaRix.RemoteConfigData.Config NyXJedp_party = null;

        @evveVel.FieldName("")
        public String rczVEp2_party;

        @evveVel.FieldName("")
        public BelveNo_2.Tag uFFzM4C_party;

        @evveVel.FieldName("")
        public BelveNo_2.briteRen_2 DD0fke9_party;

        @evveVel.FieldName("")
        public BelveNo_2.DraraVio_2 settings;

        @evveVel.FieldName("")
        public Map<String, Object> qNienUi_party;

        @evveVel.FieldName("")
        public long zaSaBPI_party;

    }

    public class briteRen_2 {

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

    public class DraraVio_2 {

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
