/*
 * Holds PurchaseEvent, a plain pair of source and sku strings.
 */
package PrideVan;

class Events {
    static class PurchaseEvent {
        String source;
        String sku;
    }
}
