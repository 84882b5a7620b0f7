/*
 * Field layout of a remote configuration, with public fields tagged by evveVel.FieldName like the
 * other messages. Its message payload type is UserDataMessage.Data, not Config. Config is reached
 * through LoginInfo and through the RemoteConfig holder, which pairs a Config with one string.
 * Config groups settings into string-keyed maps whose values are lists of the small entry classes
 * below, plus a ProductConfig and an InterstitialConfig. Several of these classes are inner rather
 * than static, so each instance belongs to an enclosing RemoteConfigData.
 */
package zaltaRix;

import java.util.List;
import java.util.Map;

public class RemoteConfigData extends BeltaTix.BaseMessage<zaltaRix.UserDataMessage.Data> {

    public class Config {
        @evveVel.FieldName("")
        public String version;
        @evveVel.FieldName("")
        public Map<String, List<OoNmyYS_party_2>> okFNUyR_party;
        /**
         * The fields initialized to null stay null when absent, so callers must null-check them
         * before reading entries.
         */
        @evveVel.FieldName("")
        public Map<String, Map<String, String>> LOFRDlI_party = null;
        @evveVel.FieldName("")
        public Map<String, Object> dmqiVmJ_party = null;
        @evveVel.FieldName("")
        public Map<String, Object> DS3kWVx_party = null;
        @evveVel.FieldName("")
        public Map<String, Object> Q9YD4h0_party = null;
        @evveVel.FieldName("")
        public Map<String, Object> XBpudf7_party = null;
        @evveVel.FieldName("")
        public List<vellaBex_2> BqpPYQ3_party = null;
        @evveVel.FieldName("")
        public Map<String, Object> hTWWAix_party;
        @evveVel.FieldName("")
        public ProductConfig rVvMVru_party;
        @evveVel.FieldName("")
        public Map<String, List<OoNmyYS_party_2>> xpZLfKn_party;
        @evveVel.FieldName("")
        public InterstitialConfig wZiwwn5_party;
        @evveVel.FieldName("")
        public Map<String, syta79t_party_2> lSqDJVf_party;
        @evveVel.FieldName("")
        public Map<String, List<DraraVio_3>> PfuyckM_party;
        @evveVel.FieldName("")
        public Map<String, List<OoNmyYS_party_2>> KHCMHqm_party;
    }

    /**
     * Static, so it can be created on its own; it holds two independent lists of the same Product
     * type.
     */
    public static class ProductConfig {
        @evveVel.FieldName("")
        public List<Product> BenLbUK_party;
        @evveVel.FieldName("")
        public List<Product> Fb0WCo2_party;
    }

    public static class Product {
        @evveVel.FieldName("")
        public String name;
        @evveVel.FieldName("")
        public String HTTnKq4_party;
    }

    public class InterstitialConfig {

        /**
         * Starts at 0.0 unless a parsed value replaces it.
         */
        @evveVel.FieldName("")
        public float AABAmwe_party = 0.0f;
    }

    /**
     * Also referenced from PartyMembersResponse.PartyMembers.
     */
    public class syta79t_party_2 {
        @evveVel.FieldName("")
        public long yCwcK0G_party;
        @evveVel.FieldName("")
        public int wIgRwZC_party;
    }

    public class DraraVio_3 {
        @evveVel.FieldName("")
        public String ByOYCCm_party;
        @evveVel.FieldName("")
        public int fIR3uFw_party;
        @evveVel.FieldName("")
        public int S4EKIpb_party;
    }

    /**
     * Has the same string and first int fields as DraraVio_3, but a different second int field.
     */
    public class OoNmyYS_party_2 {
        @evveVel.FieldName("")
        public String ByOYCCm_party;
        @evveVel.FieldName("")
        public int fIR3uFw_party;
        @evveVel.FieldName("")
        public int kmMxvuc_party;
    }


    /**
     * Nests a list of GalvaTor_2, which gives Config a two-level list under BqpPYQ3_party.
     */
    public class vellaBex_2 {
        @evveVel.FieldName("")
        public String id;
        @evveVel.FieldName("")
        public List<GalvaTor_2> QTiz5kA_party;
        @evveVel.FieldName("")
        public int S4EKIpb_party;
        @evveVel.FieldName("")
        public int fIR3uFw_party;
    }

    public class GalvaTor_2 {
        @evveVel.FieldName("")
        public int fIR3uFw_party;
        @evveVel.FieldName("")
        public String id;
        @evveVel.FieldName("")
        public String ByOYCCm_party;
        @evveVel.FieldName("")
        public int kmMxvuc_party;
    }

    /**
     * Static holder, so it can be created without an enclosing instance, unlike the Config it
     * contains. Both fields start null.
     */
    public static class RemoteConfig {
        @evveVel.FieldName("")
        public Config LSVzC62_party = null;
        @evveVel.FieldName("")
        public String yvOjwEV_party = null;
    }

}
