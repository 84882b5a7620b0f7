/*
 * Static entry point that forwards billing calls to one BillingController instance. init must run
 * first: it stores the activity and listener in shared BillingState fields, initializes the
 * controller, and logs a stats event with a two-entry map. Query, restore, purchase and price
 * calls then go to the same controller. launchBillingFlow depends on that order because it posts
 * work to the stored activity's UI thread.
 */
package PrideVan;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import drateTro.StatsManager;

public class BillingSdk {
    private static String TAG =  DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static void init(Activity activity, BillingListener listener) {
        // Debug logging is turned on only when AppInfo reports this activity's app as debuggable.
        AppLog.setDebug(norteVio.AppInfo.isDebuggable(activity));
        // Kept in static state so later calls such as launchBillingFlow can reach the activity
        // without it being passed again.
        BillingState.activity = activity;
        BillingState.listener = listener;
        BillingController.getInstance().init(activity);
        // The anonymous ArrayMap subclass fills its two entries in an instance initializer before
        // the map reaches logEvent.
        ArrayMap<String, Object> extMap = new ArrayMap<String, Object>() {
            {
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""),DraraVio.XorUtil.xorString(new byte[]{}, ""));
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""),DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
        };
        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""),extMap);
    }

    public static void onResume(Activity activity) {
        BillingController.getInstance().onResume(activity);
    }

    public static void release(Activity activity) {
        BillingController.getInstance().release(activity);
    }

    public static void setExtra(String extra) {
        BillingState.extra = extra;
    }

    public static boolean isBillingInitSuccess() {
        return BillingController.getInstance().isBillingInitSuccess();
    }

    public static void querySkuDetails(String[] inAppSkuList, String[] subscriptionSkuList) {
        BillingController.getInstance().querySkuDetails(inAppSkuList, subscriptionSkuList);
    }

    public static void restorePurchases() {
        BillingController.getInstance().restorePurchases();
    }

    public static void launchBillingFlow(final String sku) {
        // Passes empty strings, not nulls, for the old SKU and proration mode.
        launchBillingFlow(sku, "", "");
    }

    public static void launchBillingFlow(final String sku, final String oldSku, final String prorationMode) {
        // Posts the purchase to the UI thread of the stored activity. If init was never called,
        // the activity is null and this throws NullPointerException.
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingController.getInstance().purchase(sku, oldSku, prorationMode);
            }
        });
    }

    public static String getPrice(String productId) {
        return BillingController.getInstance().getPrice(productId);
    }

    public static String getOriginalPrice(String productId) {
        return BillingController.getInstance().getOriginalPrice(productId);
    }

    public static boolean isSubscription(String skuId) {
        boolean hasPurchase = BillingController.getInstance().isSubscription(skuId);
        // Uses android.util.Log directly, so this line is logged whatever the AppLog debug setting
        // is.
        Log.v(TAG, skuId + DraraVio.XorUtil.xorString(new byte[]{}, "") + hasPurchase);
        return hasPurchase;
    }

    public static long getPriceAmountMicros(String productId) {
        return BillingController.getInstance().getPriceAmountMicros(productId);
    }

    public static String getPriceCurrencyCode(String productId) {
        return BillingController.getInstance().getPriceCurrencyCode(productId);
    }
}
