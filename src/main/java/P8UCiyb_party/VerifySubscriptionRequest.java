package P8UCiyb_party;

/** Request body: verify a subscription purchase. */
public class VerifySubscriptionRequest {
    @evveVel.FieldName("")
    public PurchaseData BTQOuYS_party;

    public static class PurchaseData {
        // the purchase JSON
        @evveVel.FieldName("")
        public String et4OkVU_party;
    }
}
