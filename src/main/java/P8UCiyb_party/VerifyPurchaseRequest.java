package P8UCiyb_party;

/** Request body: verify an in-app purchase. */
public class VerifyPurchaseRequest {
    @evveVel.FieldName("")
    public PurchaseData nTEA9Ff_party;

    public static class PurchaseData {
        // the purchase JSON, its signature and the app's package
        @evveVel.FieldName("")
        public String et4OkVU_party;
        @evveVel.FieldName("")
        public String zYXxEow_party;
        @evveVel.FieldName("")
        public String packageName;
    }
}
