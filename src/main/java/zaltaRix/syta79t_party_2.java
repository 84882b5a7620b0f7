package zaltaRix;

import java.util.Map;

public class syta79t_party_2 extends BeltaTix.vZBHAWt_party_2<syta79t_party_2.vellaBex_2> {

    public static class vellaBex_2 {
        @evveVel.OoNmyYS_party_2("")
        public String Ng9L0KL_party;
        @evveVel.OoNmyYS_party_2("")
        public String jRNuWPw_party;
        @evveVel.OoNmyYS_party_2("")
        public int wsi9l4q_party;
        @evveVel.OoNmyYS_party_2("")
        public float FUDqL7c_party;
        @evveVel.OoNmyYS_party_2("")
        public String rU1ou3C_party;
        @evveVel.OoNmyYS_party_2("")
        public int dnVfg5r_party;
        @evveVel.OoNmyYS_party_2("")
        public Object fZg4XOj_party;
        @evveVel.OoNmyYS_party_2("")
        public String XDZSAWB_party;
        @evveVel.OoNmyYS_party_2("")
        public String rL79lNl_party;
        @evveVel.OoNmyYS_party_2("")
        public String nrNfdCc_party;
        @evveVel.OoNmyYS_party_2("")
        public String nF6gggy_party;
        @evveVel.OoNmyYS_party_2("")
        public String sYN9lxC_party;
        @evveVel.OoNmyYS_party_2("")
        public Map<String, Object> qNienUi_party;
        @evveVel.OoNmyYS_party_2("")
        public int RksOr24_party;
        @evveVel.OoNmyYS_party_2("")
        public boolean b;
        @evveVel.OoNmyYS_party_2("")
        public String GpdVVaV_party;
        @evveVel.OoNmyYS_party_2("")
        public BelveNo_2.DraraVio_2 zpwykD2_party = null;
        @evveVel.OoNmyYS_party_2("")
        public String chBsPGK_party = null;
        @evveVel.OoNmyYS_party_2("")
        public String tag;
        @evveVel.OoNmyYS_party_2("")
        public int zDYmRtD_party;
        @evveVel.OoNmyYS_party_2("")
        public Object PjkvuGB_party;
        @evveVel.OoNmyYS_party_2("")
        public int bR5HDjq_party;
        @evveVel.OoNmyYS_party_2("")
        public int ONq8jGF_party;
        @evveVel.OoNmyYS_party_2("")
        public int NvqY6MO_party;
        @evveVel.OoNmyYS_party_2("")
        public Object yB9i4eD_party;
        @evveVel.OoNmyYS_party_2("")
        public zaltaRix.DraraVio_2.vZBHAWt_party_2 LSVzC62_party;
        @evveVel.OoNmyYS_party_2("")
        public OoNmyYS_party_2 WUSnU5W_party;
        @evveVel.OoNmyYS_party_2("")
        public DraraVio_2 NFLyDFC_party;
    }

    public static class DraraVio_2 {
        @evveVel.OoNmyYS_party_2("")
        public String q9xtfdx_party;
        @evveVel.OoNmyYS_party_2("")
        public int WQawq8q_party;
        @evveVel.OoNmyYS_party_2("")
        public int fxVVRx4_party;
        @evveVel.OoNmyYS_party_2("")
        public String yvOjwEV_party;
    }

    public static class OoNmyYS_party_2 {
        @evveVel.OoNmyYS_party_2("")
        public String md5;
        @evveVel.OoNmyYS_party_2("")
        public String url;
        @evveVel.OoNmyYS_party_2("")
        public String poFzAlM_party;
        @evveVel.OoNmyYS_party_2("")
        public String J0TVDEU_party;
        @evveVel.OoNmyYS_party_2("")
        public boolean VBTqULZ_party;
        @evveVel.OoNmyYS_party_2("")
        public boolean AiHmZQw_party;
        @evveVel.OoNmyYS_party_2("")
        public boolean rvBUMfp_party;
        @evveVel.OoNmyYS_party_2("")
        public String Rn0QEHf_party;
    }
}
