/*
 * Message carrying a package name, an order id and two party fields; the constructor sets only the
 * type and an empty payload.
 */
package SollaTra;

public class OrderRequest extends BeltaTix.BaseMessage<OrderRequest.Data> {

    public static class Data {
        @evveVel.FieldName("") public String packageName;
        @evveVel.FieldName("") public String orderId;
        @evveVel.FieldName("") public String XviFv0a_party;
        @evveVel.FieldName("") public String ZTCoqoX_party;
    }

    public OrderRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
