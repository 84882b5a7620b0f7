package SollaTra;

import java.util.List;

public class ListRequest extends BeltaTix.vZBHAWt_party_2<ListRequest.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("")
        public List<String> values;
    }

    public ListRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
