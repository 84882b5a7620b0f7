package SollaTra;

public class CountRequest extends BeltaTix.vZBHAWt_party_2<CountRequest.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public int count;
        @evveVel.OoNmyYS_party_2("") public String name;
    }

    public CountRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
