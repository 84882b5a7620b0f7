package SollaTra;

public class OrderRequest extends BeltaTix.vZBHAWt_party_2<OrderRequest.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public String packageName;
        @evveVel.OoNmyYS_party_2("") public String orderId;
        @evveVel.OoNmyYS_party_2("") public String sku;
        @evveVel.OoNmyYS_party_2("") public String token;
    }

    public OrderRequest() {
        type = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        data = new Data();
    }
}
