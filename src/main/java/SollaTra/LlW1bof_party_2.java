package SollaTra;

public class LlW1bof_party_2 extends BeltaTix.vZBHAWt_party_2<LlW1bof_party_2.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public String packageName;
        @evveVel.OoNmyYS_party_2("") public String orderId;
        @evveVel.OoNmyYS_party_2("") public String XviFv0a_party;
        @evveVel.OoNmyYS_party_2("") public String ZTCoqoX_party;
    }

    public LlW1bof_party_2() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
