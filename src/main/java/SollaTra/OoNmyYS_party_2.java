package SollaTra;

public class OoNmyYS_party_2 extends BeltaTix.vZBHAWt_party_2<OoNmyYS_party_2.Data> {

    public static class Data {

    }

    public OoNmyYS_party_2() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
