/*
 * Logging-only implementation of the engine callback, installed by CallbackManager as its default
 * delegate until another is set. Each method writes a fixed error-level message, some with the
 * argument appended. Each boolean method returns true, so while this is the delegate,
 * CallbackManager never stores anything for replay.
 */
package veldeTra;

import android.util.Log;

import java.util.List;

public class LogCallback implements veldeTra.EngineCallback {
    /**
     * A single tag shared by every log line in this class.
     */
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    @Override
    public void onInitSuccess() {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    /**
     * Returning true tells CallbackManager the value was handled; it is recorded anyway by the
     * manager before this is called.
     */
    @Override
    public boolean onCanRequestAds(boolean param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
        return true;
    }

    @Override
    public boolean onStoreId(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
        return true;
    }

    @Override
    public void onRewardedVideoAdShown(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onRewardedVideoAdClosed(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onRewardedVideoAdRewarded(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onRewardedVideoAdClicked(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onInterstitialAdClicked(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onInterstitialAdShown(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onInterstitialAdClosed(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    /**
     * The three banner callbacks log a fixed message without the argument.
     */
    @Override
    public void onBannerAdClicked(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdShown(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdClosed(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    /**
     * The list callbacks log only a fixed message, not the list contents, and accept it so
     * CallbackManager keeps nothing in Pending.
     */
    @Override
    public boolean onInAppProducts(List<com.appsflyer.ProductInfo> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onUnconsumedPurchases(List<com.appsflyer.UnconsumedPurchase> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onSubscriptionProducts(List<com.appsflyer.ProductInfo> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onSubscriptionPurchases(List<com.appsflyer.PurchaseRecord> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    /**
     * The text callbacks below follow the same pattern: fixed message, argument not logged, result
     * true.
     */
    @Override
    public boolean onPartyMembers(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onPartyActionStatus(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onPartyUpdated(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onPartyList(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean wHxAFYO_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean IFYG0qG_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onNewbyearAdShown(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onNewbyearAdRewarded(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onNewbyearAdClosed(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    /**
     * Logs nothing and simply accepts the link.
     */
    @Override
    public boolean onNewbyearAdClicked(String link) {
        return true;
    }
}
