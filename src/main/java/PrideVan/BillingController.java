/*
 * Sits between the app and a BillingManager. It answers price and purchase calls by delegating to
 * the manager, and tracks the two sku detail queries to decide when billing counts as ready. It
 * turns acknowledged purchases into calls on BillingState's listener. init must run first, since
 * getPrice, purchase and onPurchaseAcknowledged use the manager without a null check. The single
 * instance comes from a lazy holder class.
 */
package PrideVan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import drateTro.StatsManager;

import org.json.JSONObject;

class BillingController implements BillingManager.BillingCallback {
    private static String TAG =  DraraVio.XorUtil.xorString(new byte[]{}, "");

    private BillingManager billingHelper;

    // true while no sku details query of that type is in flight
    private boolean firstQueryPending = true;
    private boolean secondQueryPending = true;
    /**
     * Set when a query of that type returns OK, and never cleared afterwards.
     */
    private boolean firstQuerySuccess = false;
    private boolean secondQuerySuccess = false;

    private BillingController(){}
    public boolean isBillingInitSuccess() {
        boolean helperReady = this.billingHelper != null && this.billingHelper.isReady();
        boolean isSetupFinish = true;
        // With no query in flight both pending flags are true, so this holds before any query and
        // after both return. After two OK responses all four flags are true and only the manager's
        // readiness decides. A failed query leaves its pending flag false, so the result is false
        // unless both types had already succeeded.
        boolean bothQueryFinish = firstQueryPending && secondQueryPending;
        boolean bothQuerySuccess = firstQuerySuccess && secondQuerySuccess;
        if (this.billingHelper == null || !helperReady || !(bothQueryFinish || bothQuerySuccess)) {
            isSetupFinish = false;
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + isSetupFinish + DraraVio.XorUtil.xorString(new byte[]{}, "") + helperReady + DraraVio.XorUtil.xorString(new byte[]{}, "") + firstQueryPending + DraraVio.XorUtil.xorString(new byte[]{}, "") + secondQueryPending + DraraVio.XorUtil.xorString(new byte[]{}, "") + firstQuerySuccess + DraraVio.XorUtil.xorString(new byte[]{}, "") + secondQuerySuccess);
        return isSetupFinish;
    }

    public String getPrice(String productId) {
        return billingHelper.getPrice(productId);
    }

    public String getOriginalPrice(String productId) {
        return billingHelper.getOriginalPrice(productId);
    }

    public long getPriceAmountMicros(String productId) {
        return billingHelper.getPriceAmountMicros(productId);
    }

    public String getPriceCurrencyCode(String productId) {
        return billingHelper.getPriceCurrencyCode(productId);
    }

    public static BillingController getInstance() {
        return BillingController.Holder.INSTANCE;
    }

    public boolean purchase(String sku) {
        boolean hasPurchased = billingHelper.purchase(sku);
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + hasPurchased);
        return hasPurchased;
    }

    public boolean purchase(String sku, String oldSku, String prorationMode) {
        final boolean success = billingHelper.purchase(sku, oldSku, prorationMode);
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + success);
        return success;
    }

    /**
     * Skus ever passed to querySkuDetails, kept per type. They decide which listener call an
     * acknowledged purchase gets, and entries are only ever added.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subscriptionSkus = new ArraySet<>();

    public void querySkuDetails(String[] inAppSkuList, final String[] subscriptionSkuList) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        // A null or empty array skips both the bookkeeping and the query, leaving that type's
        // flags as they were.
        if (inAppSkuList != null && inAppSkuList.length > 0) {
            this.inAppSkus.addAll(Arrays.asList(inAppSkuList));
            querySkuDetails(DraraVio.XorUtil.xorString(new byte[]{}, ""), inAppSkuList);
        }

        if (subscriptionSkuList != null && subscriptionSkuList.length > 0) {
            this.subscriptionSkus.addAll(Arrays.asList(subscriptionSkuList));
            querySkuDetails(DraraVio.XorUtil.xorString(new byte[]{}, ""), subscriptionSkuList);
        }
    }

    private void querySkuDetails(final String type, String[] skuList) {
        // With no manager, or a connection state of -1 or lower, it returns without touching the
        // flags. The skus were already recorded by the caller, but no query runs.
        if (this.billingHelper == null || this.billingHelper.getConnectionState() <= -1) {
            return;
        }
        ArrayList<String> list = new ArrayList<>(Arrays.asList(skuList));
        // Marks this type's query as in flight; any type other than the first constant counts as
        // the second.
        if (TextUtils.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""), type)) {
            firstQueryPending = false;
        } else {
            secondQueryPending = false;
        }

        billingHelper.querySkuDetails(type, list, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A null billingResult is taken as success. On a non-OK code the pending flag
                // stays false, so both the ready callback below and isBillingInitSuccess keep
                // waiting.
                if (billingResult != null && billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.d(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + type + DraraVio.XorUtil.xorString(new byte[]{}, "") + billingResult.getResponseCode() + DraraVio.XorUtil.xorString(new byte[]{}, "") + billingResult.getDebugMessage());
                } else {
                    Log.d(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + type);
                    if (skuDetailsList != null) {
                        Log.d(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + skuDetailsList.size());
                    }
                    if (TextUtils.equals(type, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                        firstQueryPending = true;
                        firstQuerySuccess = true;
                    } else {
                        secondQueryPending = true;
                        secondQuerySuccess = true;
                    }
                }
                // Fires after any response that leaves no query in flight. With both queries
                // started, the first OK response leaves the other flag false and nothing fires;
                // the second OK response fires it. If one type was never queried its flag stays
                // true, so a single OK response is enough.
                if (firstQueryPending && secondQueryPending) {
                    BillingState.listener.onSkuDetailsReady();
                }
            }
        });
    }


    @Override
    public void onConsumed(String name, int state) {
        Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + name + DraraVio.XorUtil.xorString(new byte[]{}, "") + state);
    }

    @Override
    public void onBillingReady() {

    }

    @Override
    public void onPurchaseAcknowledged(final Purchase purchase) {
        // Only the first sku of the purchase is used.
        ArrayList<String> skus = purchase.getSkus();
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + skus);
        if (skus.isEmpty()) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        String sku = skus.get(0);
        AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + purchase.toString());
        if (TextUtils.isEmpty(sku)) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }

        // A subscription whose sku is not among the queried subscription skus falls through to the
        // in-app check. A sku in neither set produces no listener call.
        if (billingHelper.isSubscription(purchase) && subscriptionSkus.contains(sku)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
            String hiidoPurchaseData = "";
            // If parsing or adding the package name throws, the listener receives the empty string
            // instead.
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                // Adds the package name of BillingState.activity to the purchase JSON under one
                // more key.
                jsonObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), BillingState.activity.getPackageName());
                hiidoPurchaseData = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingState.listener.onSubscriptionPurchased(hiidoPurchaseData);
        } else if (inAppSkus.contains(sku)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
            // In-app purchases pass the raw JSON and the signature unchanged.
            BillingState.listener.onPurchaseResult(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onPurchaseResponse(int responseCode) {
        BillingState.listener.onPurchaseResult(responseCode);
    }

    public void restorePurchases() {
        // Runs only when a manager exists and its connection state equals the billing library's OK
        // code; it then queries the history of two types in turn.
        if (billingHelper == null || billingHelper.getConnectionState() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        billingHelper.queryPurchaseHistory(DraraVio.XorUtil.xorString(new byte[]{}, "") );
        billingHelper.queryPurchaseHistory(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    public void init(Activity mainActivity) {
        billingHelper = new BillingManager(mainActivity, this);
    }

    /**
     * Destroys and drops the manager. Calls that use the manager without a check must not run
     * until init is called again.
     */
    public void release(Activity mainActivity) {
        if (billingHelper != null) {
            billingHelper.destroy();
            billingHelper = null;
        }
    }

    public void onResume(Activity activity) {
    }

    /**
     * Holder idiom: class initialization builds the instance once, on the first getInstance call.
     */
    private static final class Holder {
        static final BillingController INSTANCE = new BillingController();
    }

    public boolean isSubscription(String sku) {
        // Unlike the price methods, this returns false when no manager is set.
        return billingHelper != null && billingHelper.isSubscription(sku);
    }
}
