package zaltaRix;

import java.util.List;

public class EvbeRen_2 extends BeltaTix.vZBHAWt_party_2<EvbeRen_2.vellaBex_2> {

    public static class DraraVio_2 {
        @evveVel.OoNmyYS_party_2("")
        public int id;
        @evveVel.OoNmyYS_party_2("")
        public int uDjMRG2_party;
    }

    public static class vellaBex_2 {
        @evveVel.OoNmyYS_party_2("")
        public List<DraraVio_2> OpkaNPf_party;
    }
}
