/*
 * Message whose payload carries a total, an index, and one item's id, title and type; the
 * constructor sets the message type and an empty payload.
 */
package SollaTra;

public class AdInfoRequest extends BeltaTix.BaseMessage<AdInfoRequest.Data> {

    public static class Data {
        /**
         * all starts at 0; the other fields keep Java defaults until filled.
         */
        @evveVel.FieldName("") public int all = 0;
        @evveVel.FieldName("") public int index;
        @evveVel.FieldName("") public int id;
        @evveVel.FieldName("") public String title;
        @evveVel.FieldName("") public String type;
    }

    public AdInfoRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }

}
