/*
 * Describes the data payload of a login reply as plain public fields, each tagged with
 * evveVel.FieldName to give its wire key. LoginInfo holds the top-level values and nests a
 * UserDataMessage.UserData, a RemoteConfigData.Config, and the Settings and StoredConfig types
 * declared here. Fields absent from a reply keep Java defaults of 0, false or null; the two fields
 * with explicit null initializers start null either way.
 */
package zaltaRix;

import java.util.Map;

public class LoginResponse extends BeltaTix.BaseMessage<LoginResponse.LoginInfo> {

    public static class LoginInfo {
        @evveVel.FieldName("")
        public String Ng9L0KL_party;
        @evveVel.FieldName("")
        public String jRNuWPw_party;
        @evveVel.FieldName("")
        public int wsi9l4q_party;
        @evveVel.FieldName("")
        public float FUDqL7c_party;
        @evveVel.FieldName("")
        public String rU1ou3C_party;
        @evveVel.FieldName("")
        public int dnVfg5r_party;
        /**
         * Declared as Object, so its runtime shape depends on whatever fills it; callers must
         * check the type before casting.
         */
        @evveVel.FieldName("")
        public Object fZg4XOj_party;
        @evveVel.FieldName("")
        public String XDZSAWB_party;
        @evveVel.FieldName("")
        public String rL79lNl_party;
        @evveVel.FieldName("")
        public String nrNfdCc_party;
        @evveVel.FieldName("")
        public String nF6gggy_party;
        @evveVel.FieldName("")
        public String sYN9lxC_party;
        /**
         * Untyped map whose values can be of any type, so readers must check each one before use.
         */
        @evveVel.FieldName("")
        public Map<String, Object> qNienUi_party;
        @evveVel.FieldName("")
        public int RksOr24_party;
        @evveVel.FieldName("")
        public boolean b;
        @evveVel.FieldName("")
        public String GpdVVaV_party;
        /**
         * Shares the UserData type with UserDataMessage, so UserData.merge can apply this value
         * onto another UserData.
         */
        @evveVel.FieldName("")
        public UserDataMessage.UserData zpwykD2_party = null;
        @evveVel.FieldName("")
        public String chBsPGK_party = null;
        @evveVel.FieldName("")
        public String tag;
        @evveVel.FieldName("")
        public int zDYmRtD_party;
        @evveVel.FieldName("")
        public Object PjkvuGB_party;
        @evveVel.FieldName("")
        public int bR5HDjq_party;
        @evveVel.FieldName("")
        public int ONq8jGF_party;
        @evveVel.FieldName("")
        public int NvqY6MO_party;
        @evveVel.FieldName("")
        public Object yB9i4eD_party;
        /**
         * Config is a non-static inner class of RemoteConfigData, unlike the static Settings and
         * StoredConfig declared here.
         */
        @evveVel.FieldName("")
        public zaltaRix.RemoteConfigData.Config LSVzC62_party;
        @evveVel.FieldName("")
        public Settings WUSnU5W_party;
        @evveVel.FieldName("")
        public StoredConfig NFLyDFC_party;
    }

    /**
     * Static nested class, so it can be instantiated without a LoginResponse instance; Settings
     * below works the same way.
     */
    public static class StoredConfig {
        @evveVel.FieldName("")
        public String q9xtfdx_party;
        @evveVel.FieldName("")
        public int WQawq8q_party;
        @evveVel.FieldName("")
        public int fxVVRx4_party;
        @evveVel.FieldName("")
        public String yvOjwEV_party;
    }

    public static class Settings {
        @evveVel.FieldName("")
        public String md5;
        @evveVel.FieldName("")
        public String url;
        @evveVel.FieldName("")
        public String poFzAlM_party;
        @evveVel.FieldName("")
        public String J0TVDEU_party;
        @evveVel.FieldName("")
        public boolean VBTqULZ_party;
        @evveVel.FieldName("")
        public boolean AiHmZQw_party;
        @evveVel.FieldName("")
        public boolean rvBUMfp_party;
        @evveVel.FieldName("")
        public String Rn0QEHf_party;
    }
}
