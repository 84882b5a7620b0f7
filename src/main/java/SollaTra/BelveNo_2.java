package SollaTra;

public class BelveNo_2 extends BeltaTix.vZBHAWt_party_2<BelveNo_2.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public String et4OkVU_party;
        @evveVel.OoNmyYS_party_2("") public String packageName;
        @evveVel.OoNmyYS_party_2("") public String zYXxEow_party;
    }

    public BelveNo_2() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
