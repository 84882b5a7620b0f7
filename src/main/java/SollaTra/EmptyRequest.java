/*
 * Message with a field-less payload, for requests that need only a type.
 */
package SollaTra;

public class EmptyRequest extends BeltaTix.BaseMessage<EmptyRequest.Data> {

    public static class Data {

    }

    public EmptyRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
