package zaltaRix;

public class sofIQ2z_party_2 extends BeltaTix.vZBHAWt_party_2<sofIQ2z_party_2.DraraVio_2> {
    public static class DraraVio_2 {
        @evveVel.OoNmyYS_party_2("")
        public int time;
    }
}
