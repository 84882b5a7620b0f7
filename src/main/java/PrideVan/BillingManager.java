/*
 * Wraps a Google Play BillingClient for one Activity. The constructor builds the client with this
 * object as purchase listener and starts an asynchronous connection, which announces readiness
 * through BillingCallback.onBillingReady. Product details fetched by querySkuDetails are cached in
 * skuDetailsMap, which the price getters, purchase and isSubscription read under that map's lock.
 * Purchases from a launched flow, queryPurchases or queryPurchaseHistory all pass through
 * onPurchasesUpdated into handlePurchase, which acknowledges subscription-type items and consumes
 * the rest, then notifies the callback and reports revenue to analytics. Calls that need the
 * service go through runWhenConnected, which reconnects first when the connected flag is false.
 */
package PrideVan;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.AnalyticsAgent;
import com.appsflyer.SdkCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles many of the details of setting up in-app billing. May be created and used on one
 * Activity
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Sentinel held in setupResponseCode until the first setup callback arrives, so
     * getConnectionState returns it before any real result exists.
     */
    public static final int NO_RESPONSE = -1;

    public interface ResponseCallback {
        void onResponse(int code);
    }

    /**
     * Events raised back to the owner: onBillingReady once the constructor's connection succeeds,
     * onPurchaseResponse for every purchase update before its purchases are handled, onConsumed
     * only for consume(), and onPurchaseAcknowledged after handlePurchase finishes acknowledging
     * or consuming an item.
     */
    public interface BillingCallback {
        // notifies some changes in purchased items
        void onPurchaseResponse(int responseCode);

        // notifies result of consuming a purchase token
        void onConsumed(String purchaseToken, int responseCode);

        void onBillingReady();

        void onPurchaseAcknowledged(Purchase purchase);
    }

    /**
     * Log tag shared by most log calls in this class.
     */
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private final Activity mActivity;
    private final BillingCallback listener;
    private BillingClient billingClient;
    /**
     * Set true only by a successful setup callback and false on service disconnection;
     * runWhenConnected reads it to decide whether to connect before running work.
     */
    private boolean connected;
    /**
     * Product details keyed by product id, filled only by successful querySkuDetails responses;
     * every read and write synchronizes on this map because responses arrive from billing
     * callbacks.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    // already acknowledged purchases
    private final Set<Purchase> acknowledgedPurchases = new HashSet<>();

    /**
     * Assigned only after runOnConnected has run in connect, so code inside that runnable,
     * including onBillingReady, still sees the earlier value through isReady and
     * getConnectionState.
     */
    private int setupResponseCode = NO_RESPONSE;

    //purchase tokens pending for consume api call
    private Set<String> consumingTokens;

    // get and set availle skus fine graiend even each item.
    private Set<String> inAppSkus = new ArraySet<>();
    /**
     * Ids passed to querySkuDetails with any type other than the fixed in-app string;
     * isSubscription falls back to this set when an id has no cached details.
     */
    private Set<String> subsSkus = new ArraySet<>();

    private static final String PREFIX = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * Builds the client and begins connecting at once; the activity is kept for launching purchase
     * flows and showing toasts.
     */
    public BillingManager(Activity activity, BillingCallback listener) {
        AppLog.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""));
        mActivity = activity;
        this.listener = listener;
        // The billing library requires enablePendingPurchases before build; setListener(this)
        // routes every purchase result into onPurchasesUpdated.
        billingClient =
                BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        AppLog.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""));

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        connect(new Runnable() {
            @Override
            public void run() {
                // The ready notification is the only listener call guarded against null.
                if (BillingManager.this.listener != null) {
                    BillingManager.this.listener.onBillingReady();
                }
                Log.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
        });
    }

    /**
     * True only while the latest setup result is OK; a service disconnection changes connected but
     * not this code.
     */
    boolean isReady() {
        return setupResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Returns the formatted price string from the cache, or an empty string when the id was never
     * fetched.
     */
    public String getPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku))
                return "";
            SkuDetails skuDetails = skuDetailsMap.get(sku);
            return skuDetails != null ? skuDetails.getPrice() : "";
        }
    }

    /**
     * Same lookup as getPrice but for the original price, with an empty string when the id is
     * absent.
     */
    public String getOriginalPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                return skuDetails != null ? skuDetails.getOriginalPrice() : "";
            }
        }
        return "";
    }

    /*
     * Returns the cached SkuDetails of the sku, or null if there is none */
    public SkuDetails getSkuDetails(String sku) {
        // Also used by reportPurchase to obtain revenue and currency for a purchased id.
        synchronized (skuDetailsMap) {
            return skuDetailsMap.containsKey(sku) ? skuDetailsMap.get(sku) : null;
        }
    }

    /**
     * Price in millionths of the currency unit, so 990000 stands for 0.99; returns 0 when the id
     * has no cached details.
     */
    public long getPriceAmountMicros(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                return skuDetails != null ? skuDetails.getPriceAmountMicros() : 0;
            }
        }
        return 0;
    }

    /**
     * Currency code from the cached details, or an empty string when the id is absent.
     */
    public String getPriceCurrencyCode(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                return skuDetails != null ? skuDetails.getPriceCurrencyCode() : "";
            }
        }
        return "";
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        // Called by the billing client after a flow and by processPurchases with a built OK
        // result; the listener hears the code before any purchase is acknowledged or consumed.
        int responseCode = result.getResponseCode();
        listener.onPurchaseResponse(responseCode);
        // An OK result with a null list produces only the notification above.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            Toast.makeText(mActivity, DraraVio.XorUtil.xorString(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + responseCode + result.getDebugMessage());
        }
    }

    /**
     * Passes empty ids, which launchFlow treats as absent and leaves off the flow.
     */
    public boolean purchase(final String sku) {

        return purchase(sku, "", "");
    }

    /**
     * Returns false without launching when the id is not cached, so querySkuDetails must have
     * completed for it first; the map lock is held while the flow launches.
     */
    public boolean purchase(final String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku))
                return false;
            return launchFlow(skuDetailsMap.get(sku), obfuscatedAccountId, obfuscatedProfileId);
        }
    }

    public boolean launchFlow(SkuDetails skuDetails) {
        return launchFlow(skuDetails, "", "");
    }

    /**
     * False when setup is not OK or launchBillingFlow rejects the request; true only means the
     * flow started, and the purchase outcome arrives later through onPurchasesUpdated.
     */
    public boolean launchFlow(SkuDetails skuDetails, String obfuscatedAccountId, String obfuscatedProfileId) {
        if (!isReady())
            return false;

        boolean result;
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + obfuscatedAccountId
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + obfuscatedProfileId);
        // Both ids must be non-empty to be attached; an account id "a1" with an empty profile id
        // sends neither.
        BillingFlowParams purchaseParams = (TextUtils.isEmpty(obfuscatedAccountId) || TextUtils.isEmpty(obfuscatedProfileId)) ?
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build() :
                BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(skuDetails)
                        .setObfuscatedAccountId(obfuscatedAccountId)
                        .setObfuscatedProfileId(obfuscatedProfileId)
                        .build();
        BillingResult responseCode = billingClient.launchBillingFlow(mActivity, purchaseParams);
        result = responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK;
        return result;
    }

    public Context getContext() {
        return mActivity;
    }

    /*
     * Disconnect connection of BillingClient */
    public void destroy() {
        // Ends the connection only when the client reports ready; afterwards billingClient is
        // null, so no other method that touches the client may be called on this instance.
        AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /* connects if needed, then queries the sku details and caches them */
    public void querySkuDetails(@BillingClient.SkuType final String type, final List<String> skus, final SkuDetailsResponseListener responseListener) {
        /* track the availble skus */
        if (TextUtils.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""), type)) {
            // Ids are recorded by type before the query runs, so isSubscription can classify them
            // even when the query fails or the details never arrive.
            inAppSkus.addAll(skus);
        } else {
            subsSkus.addAll(skus);
        }
        // When disconnected, the query runs only after a successful reconnect; a failed setup
        // drops it and responseListener is never called.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skus).setType(type);
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            // Only OK responses update the cache; an entry replaces any earlier
                            // one with the same id, and none are removed.
                            synchronized (skuDetailsMap) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    AppLog.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                            DraraVio.XorUtil.xorString(new byte[]{}, "") + skuDetails);
                                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                                }
                            }
                        }
                        // The caller hears every response, errors included, after the cache
                        // update, so it can use the price getters right away.
                        responseListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
            }
        });
    }

    /**
     * Each token is sent at most once per manager instance: it is recorded before the consume call
     * and the set is only ever added to, so a repeat call returns early.
     */
    public void consume(String token, String extData) {
        // The set is created lazily, so the first call can never be treated as a duplicate.
        if (consumingTokens == null) {
            consumingTokens = new HashSet<>();
        } else if (consumingTokens.contains(token)) {
            AppLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        consumingTokens.add(token);
        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String token) {
                // The result code is passed through unchanged, including failures.
                listener.onConsumed(token, result.getResponseCode());
            }
        };
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder consumePrams = ConsumeParams.newBuilder();
                consumePrams.setPurchaseToken(token);
                billingClient.consumeAsync(consumePrams.build(), consumeListener);
            }
        });
    }

    /**
     * Returns NO_RESPONSE until the first setup callback, then the latest setup code.
     */
    public int getConnectionState() {
        return setupResponseCode;
    }

    /**
     * Handles the purchase
     *
     * @param purchase Purchase to be handled
     */
    private void handlePurchase(final Purchase purchase) {
        Events.PurchaseEvent purchaseEvent = new Events.PurchaseEvent();
        purchaseEvent.source = AppState.SOURCE;
        if (purchase.getSkus() != null && !purchase.getSkus().isEmpty()) {
            purchaseEvent.sku = purchase.getSkus().get(0);
        }
        AppLog.d(TAG, String.format(
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                purchase.isAcknowledged(), purchase.getPurchaseState(),
                purchase.getOriginalJson()));
        // Pending or unspecified purchases are skipped; they are handled only when a later update
        // reports them as purchased.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Subscription-type items are acknowledged so they stay owned, and everything else is
        // consumed so it can be bought again; isSubscription makes the choice from the first
        // product id.
        if (isSubscription(purchase)) {
            // Grant entitlement to the user for subscription acknowledge
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The acknowledgement callback records the purchase and notifies the listener whatever
            // billingResult code arrives, and reports revenue only when the order id is non-empty.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            acknowledgedPurchases.add(purchase);
                            listener.onPurchaseAcknowledged(purchase);
                            AppLog.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                    DraraVio.XorUtil.xorString(new byte[]{}, "") + purchase.getOriginalJson());
                            if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                                reportPurchase(purchase, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                            }
                        }
                    });
        } else {
            // consume skus which are not required acknowledgement
            final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            // Unlike the acknowledgement path, recording, notifying and reporting happen only when
            // the consume result is OK.
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        acknowledgedPurchases.add(purchase);
                        listener.onPurchaseAcknowledged(purchase);
                        AppLog.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                DraraVio.XorUtil.xorString(new byte[]{}, "") + purchase.getOriginalJson());
                        reportPurchase(purchase, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    }
                }
            });
        }
        // Runs right after the asynchronous call is issued, before its result arrives.
        AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + purchase
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
    }

    /**
     * Uses only the first product id, and an empty id list gives false. A cached type compared
     * with a fixed string decides; without cached details the id counts when it is in subsSkus or
     * starts with a fixed prefix.
     */
    public boolean isSubscription(Purchase purchase) {
        synchronized (skuDetailsMap) {
            ArrayList<String> skus = purchase.getSkus();
            if (skus.isEmpty())
                return false;
            String sku = skus.get(0);
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
            return subsSkus.contains(sku) || sku.startsWith(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    /**
     * Same rule as the Purchase overload, applied directly to one id.
     */
    public boolean isSubscription(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
            return subsSkus.contains(sku) || sku.startsWith(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener.
     */
    private void processPurchases(Purchase.PurchasesResult purchasesResult) {
        // Only an OK result with a live client is processed; the acknowledged set is cleared and
        // the purchases go through onPurchasesUpdated with a built OK result, so they are handled
        // like live purchases and the listener also receives onPurchaseResponse(OK).
        if (billingClient != null && purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            acknowledgedPurchases.clear();
            BillingResult.Builder result = BillingResult.newBuilder();
            result.setResponseCode(BillingClient.BillingResponseCode.OK);

            onPurchasesUpdated(result.build(), purchasesResult.getPurchasesList());
        } else {
            AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + purchasesResult.getResponseCode()
                    + DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    /**
     * Checks if subscriptions are supported for current client
     */
    public boolean isSubscriptionSupported() {
        // Synchronous feature check on the client, so it needs a live billingClient; any non-OK
        // code is logged and reported as unsupported.
        BillingResult billingResult =
                billingClient.isFeatureSupported(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            AppLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")
                    + billingResult.getResponseCode());
        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    public void queryPurchases() {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Synchronous query, run on whichever thread runWhenConnected uses: the caller's
                // when already connected, otherwise the setup callback.
                Purchase.PurchasesResult inappPurchasesResult = billingClient.queryPurchases(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                AppLog.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, "") + (System.currentTimeMillis() - startTime)
                        + DraraVio.XorUtil.xorString(new byte[]{}, ""));
                // When supported, subscription purchases are appended to the in-app list so one
                // processPurchases pass handles both, but the combined status comes from the
                // in-app query alone. For example, in-app OK with 2 items and subscriptions OK
                // with 1 gives 3 purchases processed; a failed in-app query processes none.
                if (isSubscriptionSupported()) {
                    Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    AppLog.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                            DraraVio.XorUtil.xorString(new byte[]{}, "") + (System.currentTimeMillis() - startTime)
                            + DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    AppLog.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                            DraraVio.XorUtil.xorString(new byte[]{}, "") + subscriptionResult.getResponseCode()
                            + DraraVio.XorUtil.xorString(new byte[]{}, "") + subscriptionResult.getPurchasesList().size());
                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        inappPurchasesResult.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                    } else {
                        AppLog.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    }
                } else if ((inappPurchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK)) {
                    AppLog.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                            DraraVio.XorUtil.xorString(new byte[]{}, ""));
                } else {
                    AppLog.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                            DraraVio.XorUtil.xorString(new byte[]{}, "") + inappPurchasesResult.getResponseCode());
                }
                processPurchases(inappPurchasesResult);
            }
        });
    }

    /**
     * History records are rebuilt as Purchase objects from their JSON and signature and then
     * processed like current purchases; when the type equals a fixed string and the feature check
     * fails, nothing is queried.
     */
    public void queryPurchaseHistory(@BillingClient.SkuType final String type) {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, "")) && !isSubscriptionSupported()) {
                    return;
                }
                billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchasesHistoryList) {
                        // Any exception, such as a record whose JSON cannot be parsed into a
                        // Purchase, is printed and the whole batch is dropped.
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> purchases = new ArrayList<>();
                                for (PurchaseHistoryRecord record : purchasesHistoryList) {
                                    Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                                    purchases.add(purchase);
                                }
                                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchases);
                                AppLog.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                        DraraVio.XorUtil.xorString(new byte[]{}, "") + billingResult
                                        + DraraVio.XorUtil.xorString(new byte[]{}, "") + purchasesResult.getPurchasesList());
                                processPurchases(purchasesResult);
                            } else {
                                Log.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                        String.format(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                        billingResult.getResponseCode(), billingResult.getDebugMessage()));
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Each call starts a new connection attempt; runOnConnected runs inside the setup callback and
     * only on OK, and a failed setup is not retried here.
     */
    public void connect(final Runnable runOnConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, "") + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    // Notifying the listener that billing client is ready
                    if (runOnConnected != null) {
                        runOnConnected.run();
                    }
                }
                setupResponseCode = responseCode;
            }

            // Only the flag is cleared; the next runWhenConnected call reconnects before running
            // its work.
            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                connected = false;
            }
        });
    }

    /**
     * Contains instructions to run when connected to Google Play
     *
     * @param runnable The instruction list
     */
    private void runWhenConnected(Runnable runnable) {
        // Connected work runs synchronously on the caller's thread; otherwise it waits for the
        // setup callback and is lost if setup fails.
        if (connected) {
            runnable.run();
        } else {
            // Try connecting again.
            connect(runnable);
        }
    }

    /**
     * post purchase data to the analytics reporters
     *
     * @param purchase   The purchase info
     * @param actionName The action name of this purchase
     */
    private void reportPurchase(final Purchase purchase, final String actionName) {
        // Reporting needs cached details for the first product id, since revenue and currency come
        // from them; without them the method returns silently.
        if (purchase == null)
            return;
        ArrayList<String> skus = purchase.getSkus();
        if (skus.isEmpty())
            return;
        SkuDetails skuDetails = getSkuDetails(skus.get(0));
        if (skuDetails == null) {
            return;
        }

        // The action name sent to both reporters defaults to one fixed string and is replaced by
        // another when actionName matches a third.
        String action = DraraVio.XorUtil.xorString(new byte[]{}, "");
        if (TextUtils.equals(actionName, DraraVio.XorUtil.xorString(new byte[]{}, "")))
            action = DraraVio.XorUtil.xorString(new byte[]{}, "");
        // Micros divided by one million, so 4990000 becomes 4.99 in the currency below.
        final double purchaseRevenue = skuDetails.getPriceAmountMicros() / 1000000d;
        final String currentCurrency = skuDetails.getPriceCurrencyCode();

        String transactionId = purchase.getOrderId();
        // report the event to AF
        final String fAction = action;
        // Each reporter has its own try block, so a failure in the first does not stop the second.
        try {
            com.appsflyer.AdjustHelper.trackEvent(fAction, purchaseRevenue, currentCurrency, transactionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // report the event data
            AnalyticsAgent.report(SdkCore.getContext(), fAction,
                    skuDetails.getPrice() + DraraVio.XorUtil.xorString(new byte[]{}, "")
                    + currentCurrency + DraraVio.XorUtil.xorString(new byte[]{}, "")
                    + skuDetails.getPriceAmountMicros());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
