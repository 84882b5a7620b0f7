/*
 * Message carrying a list of items, each with id, title and type; the list stays null until
 * assigned after construction.
 */
package SollaTra;

import java.util.List;

public class ItemsRequest extends BeltaTix.BaseMessage<ItemsRequest.Data> {

    public static class Item {
        @evveVel.FieldName("") public int id;
        @evveVel.FieldName("") public String title;
        @evveVel.FieldName("") public String type;
    }

    public static class Data {
        @evveVel.FieldName("") public List<Item> items;
    }

    public ItemsRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
