package SollaTra;

public class DraraVio_2 extends BeltaTix.vZBHAWt_party_2<DraraVio_2.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public String rqpe8Z1_party;
    }

    public DraraVio_2() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
