/*
 * Message carrying a list of strings, which the constructor leaves null.
 */
package SollaTra;

import java.util.List;

public class ListRequest extends BeltaTix.BaseMessage<ListRequest.Data> {

    public static class Data {
        @evveVel.FieldName("")
        public List<String> values;
    }

    public ListRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
