package zaltaRix;

import java.util.List;

public class briteRen_2 extends BeltaTix.vZBHAWt_party_2<briteRen_2.vellaBex_2> {

    public static class vellaBex_2 {
        @evveVel.OoNmyYS_party_2("")
        public String YmGuWQC_party;
        @evveVel.OoNmyYS_party_2("")
        public int status;
        @evveVel.OoNmyYS_party_2("")
        public List<DraraVio_2> UtCqU7a_party;
    }

    public static class DraraVio_2 {
        @evveVel.OoNmyYS_party_2("")
        public String fcTNE3c_party;
        @evveVel.OoNmyYS_party_2("")
        public String uKSiafR_party;
        @evveVel.OoNmyYS_party_2("")
        public String type;
        @evveVel.OoNmyYS_party_2("")
        public int id;

        @evveVel.OoNmyYS_party_2("")
        public String currency;
        @evveVel.OoNmyYS_party_2("")
        public float dq7elD1_party;
        @evveVel.OoNmyYS_party_2("")
        public float pFtRHGi_party;
        @evveVel.OoNmyYS_party_2("")
        public String lf765v4_party;
        @evveVel.OoNmyYS_party_2("")
        public int R1YRekv_party;
        @evveVel.OoNmyYS_party_2("")
        public String UVVDmPG_party;
    }
}
