/*
 * Message carrying a name with a count; the constructor sets its type and an empty payload.
 */
package SollaTra;

public class CountRequest extends BeltaTix.BaseMessage<CountRequest.Data> {

    public static class Data {
        @evveVel.FieldName("") public int count;
        @evveVel.FieldName("") public String name;
    }

    public CountRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
