package zaltaRix;

public class OoNmyYS_party_2 extends BeltaTix.vZBHAWt_party_2<OoNmyYS_party_2.DraraVio_2> {
    public static class DraraVio_2 {
        @evveVel.OoNmyYS_party_2("")
        public String message;
    }
}
