package SollaTra;

import java.util.List;

public class ItemsRequest extends BeltaTix.vZBHAWt_party_2<ItemsRequest.Data> {

    public static class Item {
        @evveVel.OoNmyYS_party_2("") public int id;
        @evveVel.OoNmyYS_party_2("") public String title;
        @evveVel.OoNmyYS_party_2("") public String type;
    }

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public List<Item> items;
    }

    public ItemsRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
