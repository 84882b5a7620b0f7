package PrideVan;

/**
 * What the app hears from billing: the products are queried, a purchase was made or the flow ended.
 */
public interface BillingListener {
    // the sku details of the queried products are in
    void onSkuDetailsReady();

    // a subscription was bought: its purchase JSON with the package name
    void onSubscriptionPurchased(String purchaseData);

    // an in-app product was bought: its purchase JSON and signature
    void onPurchaseResult(String purchaseData, String signature);

    // the purchase flow ended with this response code
    void onPurchaseResult(int responseCode);
}
