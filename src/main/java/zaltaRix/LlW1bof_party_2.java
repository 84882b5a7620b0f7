package zaltaRix;

public class LlW1bof_party_2 extends BeltaTix.vZBHAWt_party_2<LlW1bof_party_2.DraraVio_2> {

    public static class DraraVio_2 {
        @evveVel.OoNmyYS_party_2("")
        public int status;

        @evveVel.OoNmyYS_party_2("")
        public BelveNo_2.vellaBex_2 HDu5XZP_party;
    }

}
