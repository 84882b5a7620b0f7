// Stand-in for Google Play Billing 4.x (com.android.billingclient:billing), BillingClient: the store's side of the
// calls the app makes. It connects, answers product details for the skus asked (a price worked out from the sku),
// and answers every purchase flow unpaid (the flow ends with USER_CANCELED and no purchase) unless a test's own call
// to setPurchaseForTest set the purchase that the next flow for its sku returns. Bought items are owned until
// consumed; answers come on the main thread, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * Empty in this stub; Play Billing defines INAPP as "inapp" and SUBS as "subs".
     */
    public @interface SkuType {
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without checks in this stub; Play Billing's build throws IllegalArgumentException
         * when the listener is null or enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // the store's account: what was bought and not consumed yet (by token), and every purchase made
    private static final Map<String, Purchase> owned = Collections.synchronizedMap(new LinkedHashMap<String, Purchase>());
    private static final List<Purchase> history = Collections.synchronizedList(new ArrayList<Purchase>());
    private static Purchase testPurchase;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Only a test calls this: the next purchase flow for the purchase's sku returns it, paid. */
    public static void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The feature name is ignored here; Play Billing can answer FEATURE_NOT_SUPPORTED for a
     * feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
                    return;
                }
                List<SkuDetails> list = new ArrayList<>();
                // Every sku gets details here; Play Billing leaves skus the store does not list
                // out of the list.
                for (String sku : params.getSkusList()) {
                    try {
                        list.add(new SkuDetails(details(sku, params.getSkuType())));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), list);
            }
        });
    }

    // the store's listing of a sku: a price from 0.99 to 4.99 USD worked out from the sku
    private static String details(String sku, String type) throws JSONException {
        long micros = (1 + (sku.hashCode() & 0x7fffffff) % 5) * 1000000L - 10000L;
        String price = String.format(Locale.US, "$%.2f", micros / 1000000d);
        JSONObject o = new JSONObject();
        o.put("productId", sku);
        o.put("type", type);
        o.put("price", price);
        o.put("original_price", price);
        o.put("price_amount_micros", micros);
        o.put("price_currency_code", "USD");
        return o.toString();
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        SkuDetails skuDetails = params.getSkuDetails();
        if (skuDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        final String sku = skuDetails.getSku();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Purchase purchase = testPurchase;
                if (purchase == null || !purchase.getSkus().contains(sku)) {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                    return;
                }
                testPurchase = null;
                owned.put(purchase.getPurchaseToken(), purchase);
                history.add(purchase);
                List<Purchase> list = new ArrayList<>();
                list.add(purchase);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), list);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Consume and acknowledge here run without a connection; Play Billing answers
                // SERVICE_DISCONNECTED when the client is not ready.
                boolean had = owned.remove(params.getPurchaseToken()) != null;
                consumeListener.onConsumeResponse(
                        result(had ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
            }
        });
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener ackListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing is marked acknowledged here; in Play Billing later queries show the
                // purchase acknowledged.
                boolean has = owned.containsKey(params.getPurchaseToken());
                ackListener.onAcknowledgePurchaseResponse(
                        result(has ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        // The type is ignored here; Play Billing returns only purchases of the type asked.
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(owned.values()));
    }

    public void queryPurchaseHistoryAsync(String type, final PurchaseHistoryResponseListener historyListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<PurchaseHistoryRecord> records = new ArrayList<>();
                synchronized (history) {
                    for (Purchase p : history) {
                        records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
                    }
                }
                historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
            }
        });
    }
}
