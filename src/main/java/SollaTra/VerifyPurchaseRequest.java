/*
 * Builds a BaseMessage whose Data carries three strings, one of them packageName, with the message
 * type set through XorUtil.
 */
package SollaTra;

public class VerifyPurchaseRequest extends BeltaTix.BaseMessage<VerifyPurchaseRequest.Data> {

    public static class Data {
        @evveVel.FieldName("") public String et4OkVU_party;
        @evveVel.FieldName("") public String packageName;
        @evveVel.FieldName("") public String zYXxEow_party;
    }

    public VerifyPurchaseRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
