/*
 * Builds a BaseMessage whose type comes from XorUtil and whose Data holds one string field.
 */
package SollaTra;

public class ConsumeRequest extends BeltaTix.BaseMessage<ConsumeRequest.Data> {

    public static class Data {
        @evveVel.FieldName("") public String rqpe8Z1_party;
    }

    public ConsumeRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
