package zaltaRix;

import java.util.List;

public class vZBHAWt_party_2 extends BeltaTix.vZBHAWt_party_2<vZBHAWt_party_2.OoNmyYS_party_2> {

    public static class OoNmyYS_party_2 {
        @evveVel.OoNmyYS_party_2("")
        public int status;
        @evveVel.OoNmyYS_party_2("")
        public List<DraraVio_2> tBNS3rx_party;
    }

    public static class DraraVio_2 {
        @evveVel.OoNmyYS_party_2("")
        public int id;
        @evveVel.OoNmyYS_party_2("")
        public List<vellaBex_2> zvokSoN_party;
        @evveVel.OoNmyYS_party_2("")
        public zaltaRix.DraraVio_2.syta79t_party_2 mdH9DeA_party;
    }

    public static class vellaBex_2 {
        @evveVel.OoNmyYS_party_2("")
        public String InWa5fG_party;
        @evveVel.OoNmyYS_party_2("")
        public String xX4KZ1E_party;
        @evveVel.OoNmyYS_party_2("")
        public String name;
    }
}
