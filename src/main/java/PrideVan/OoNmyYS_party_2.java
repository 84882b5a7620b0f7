package PrideVan;

/**
 * What the app hears from billing: the products are queried, a purchase was made or the flow ended.
 */
public interface OoNmyYS_party_2 {
    // the sku details of the queried products are in
    void ta633pt_party();

    // a subscription was bought: its purchase JSON with the package name
    void a73Xv62_party(String purchaseData);

    // an in-app product was bought: its purchase JSON and signature
    void OoNmyYS_party(String purchaseData, String signature);

    // the purchase flow ended with this response code
    void OoNmyYS_party(int responseCode);
}
