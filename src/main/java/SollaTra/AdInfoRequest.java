package SollaTra;

public class AdInfoRequest extends BeltaTix.vZBHAWt_party_2<AdInfoRequest.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public int all = 0;
        @evveVel.OoNmyYS_party_2("") public int index;
        @evveVel.OoNmyYS_party_2("") public int id;
        @evveVel.OoNmyYS_party_2("") public String title;
        @evveVel.OoNmyYS_party_2("") public String type;
    }

    public AdInfoRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }

}
