/*
 * Declares the events that ad, store and party code reports to the game engine: init result,
 * lifecycle steps of rewarded, interstitial, banner and Newbyear ads, product and purchase lists,
 * and party updates. BaseEngineCallback implements all of them by routing each one to a single
 * sendToEngine method. The boolean-returning methods let the receiver report a result back, while
 * the void ones only notify.
 */
package veldeTra;

import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseRecord;

import java.util.List;

public interface EngineCallback {
    void onInitSuccess();

    void onInitFailed(String msg);

    /**
     * Takes a flag rather than a string; BaseEngineCallback sends it to the engine as text.
     */
    boolean onCanRequestAds(boolean isSuccess);

    boolean onStoreId(String msg);

    void onRewardedVideoAdShown(String msg);

    void onRewardedVideoAdRewarded(String msg);

    void onRewardedVideoAdClicked(String msg);

    void onRewardedVideoAdClosed(String msg);

    void onInterstitialAdShown(String msg);

    void onInterstitialAdClicked(String msg);

    void onInterstitialAdClosed(String msg);

    void onBannerAdShown(String msg);

    void onBannerAdClicked(String msg);

    void onBannerAdClosed(String msg);

    /**
     * List payloads arrive as typed objects and are serialized to JSON by BaseEngineCallback
     * before they reach the engine.
     */
    boolean onInAppProducts(List<ProductInfo> rhaList);
    boolean onUnconsumedPurchases(List<UnconsumedPurchase> rhaList);
    boolean onSubscriptionProducts(List<ProductInfo> rhaList);
    boolean onSubscriptionPurchases(List<PurchaseRecord> lrList);

    boolean onPartyMembers(String event );
    boolean onPartyUpdated(String event);
    boolean onPartyList(String event);
    boolean onPartyActionStatus(String event);
    boolean wHxAFYO_party(String event);
    boolean IFYG0qG_party(String event);
    boolean onNewbyearAdShown(String event);
    boolean onNewbyearAdClicked(String event);
    boolean onNewbyearAdRewarded(String event);
    boolean onNewbyearAdClosed(String event);
}
