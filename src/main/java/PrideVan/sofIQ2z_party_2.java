package PrideVan;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import drateTro.StatsManager;

public class sofIQ2z_party_2 {
    private static String TAG =  DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static void DraraVio(Activity activity, OoNmyYS_party_2 listener) {
        AppLog.setDebug(norteVio.AppInfo.isDebuggable(activity));
        BillingState.activity = activity;
        BillingState.listener = listener;
        GalvaTor_2.getInstance().init(activity);
        ArrayMap<String, Object> extMap = new ArrayMap<String, Object>() {
            {
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""),DraraVio.XorUtil.xorString(new byte[]{}, ""));
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""),DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
        };
        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""),extMap);
    }

    public static void onResume(Activity activity) {
        GalvaTor_2.getInstance().onResume(activity);
    }

    public static void EvbeRen(Activity activity) {
        GalvaTor_2.getInstance().release(activity);
    }

    public static void dsD5E2D_party(String extra) {
        BillingState.extra = extra;
    }

    public static boolean isBillingInitSuccess() {
        return GalvaTor_2.getInstance().isBillingInitSuccess();
    }

    public static void DraraVio(String[] inAppSkuList, String[] subscriptionSkuList) {
        GalvaTor_2.getInstance().vellaBex(inAppSkuList, subscriptionSkuList);
    }

    public static void CBtgJxi_party() {
        GalvaTor_2.getInstance().restorePurchases();
    }

    public static void launchBillingFlow(final String sku) {
        launchBillingFlow(sku, "", "");
    }

    public static void launchBillingFlow(final String sku, final String oldSku, final String prorationMode) {
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GalvaTor_2.getInstance().vellaBex(sku, oldSku, prorationMode);
            }
        });
    }

    public static String qINGE8s_party(String productId) {
        return GalvaTor_2.getInstance().qINGE8s_party(productId);
    }

    public static String wk790tH_party(String productId) {
        return GalvaTor_2.getInstance().wk790tH_party(productId);
    }

    public static boolean MSiERIX_party(String skuId) {
        boolean hasPurchase = GalvaTor_2.getInstance().hasPurchase(skuId);
        Log.v(TAG, skuId + DraraVio.XorUtil.xorString(new byte[]{}, "") + hasPurchase);
        return hasPurchase;
    }

    public static long C3XfdzE_party(String productId) {
        return GalvaTor_2.getInstance().C3XfdzE_party(productId);
    }

    public static String MXPO4hU_party(String productId) {
        return GalvaTor_2.getInstance().MXPO4hU_party(productId);
    }
}
