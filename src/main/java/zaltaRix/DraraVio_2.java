package zaltaRix;

import java.util.List;
import java.util.Map;

public class DraraVio_2 extends BeltaTix.vZBHAWt_party_2<zaltaRix.BelveNo_2.OoNmyYS_party_2> {

    public class vZBHAWt_party_2 {
        @evveVel.OoNmyYS_party_2("")
        public String version;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, List<OoNmyYS_party_2>> okFNUyR_party;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, Map<String, String>> LOFRDlI_party = null;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> dmqiVmJ_party = null;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> DS3kWVx_party = null;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> Q9YD4h0_party = null;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> XBpudf7_party = null;
        @evveVel.OoNmyYS_party_2("")
        public List<vellaBex_2> BqpPYQ3_party = null;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> hTWWAix_party;
        @evveVel.OoNmyYS_party_2("")
        public sofIQ2z_party_2 rVvMVru_party;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, List<OoNmyYS_party_2>> xpZLfKn_party;
        @evveVel.OoNmyYS_party_2("")
        public briteRen_2 wZiwwn5_party;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, syta79t_party_2> lSqDJVf_party;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, List<DraraVio_3>> PfuyckM_party;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, List<OoNmyYS_party_2>> KHCMHqm_party;
    }

    public static class sofIQ2z_party_2 {
        @evveVel.OoNmyYS_party_2("")
        public List<BelveNo_2> BenLbUK_party;
        @evveVel.OoNmyYS_party_2("")
        public List<BelveNo_2> Fb0WCo2_party;
    }

    public static class BelveNo_2 {
        @evveVel.OoNmyYS_party_2("")
        public String name;
        @evveVel.OoNmyYS_party_2("")
        public String HTTnKq4_party;
    }

    public class briteRen_2 {

        @evveVel.OoNmyYS_party_2("")
        public float AABAmwe_party = 0.0f;
    }

    public class syta79t_party_2 {
        @evveVel.OoNmyYS_party_2("")
        public long yCwcK0G_party;
        @evveVel.OoNmyYS_party_2("")
        public int wIgRwZC_party;
    }

    public class DraraVio_3 {
        @evveVel.OoNmyYS_party_2("")
        public String ByOYCCm_party;
        @evveVel.OoNmyYS_party_2("")
        public int fIR3uFw_party;
        @evveVel.OoNmyYS_party_2("")
        public int S4EKIpb_party;
    }

    public class OoNmyYS_party_2 {
        @evveVel.OoNmyYS_party_2("")
        public String ByOYCCm_party;
        @evveVel.OoNmyYS_party_2("")
        public int fIR3uFw_party;
        @evveVel.OoNmyYS_party_2("")
        public int kmMxvuc_party;
    }


    public class vellaBex_2 {
        @evveVel.OoNmyYS_party_2("")
        public String id;
        @evveVel.OoNmyYS_party_2("")
        public List<GalvaTor_2> QTiz5kA_party;
        @evveVel.OoNmyYS_party_2("")
        public int S4EKIpb_party;
        @evveVel.OoNmyYS_party_2("")
        public int fIR3uFw_party;
    }

    public class GalvaTor_2 {
        @evveVel.OoNmyYS_party_2("")
        public int fIR3uFw_party;
        @evveVel.OoNmyYS_party_2("")
        public String id;
        @evveVel.OoNmyYS_party_2("")
        public String ByOYCCm_party;
        @evveVel.OoNmyYS_party_2("")
        public int kmMxvuc_party;
    }

    public static class EvbeRen_2 {
        @evveVel.OoNmyYS_party_2("")
        public vZBHAWt_party_2 LSVzC62_party = null;
        @evveVel.OoNmyYS_party_2("")
        public String yvOjwEV_party = null;
    }

}
