/*
 * Turns every EngineCallback event into one call of the abstract sendToEngine, passing a key
 * string and a text message, so a subclass implements only that single method to forward all
 * events to the engine. Each key is built by DraraVio.XorUtil.xorString at the moment of the call.
 * Messages are passed through as given, converted to text by string concatenation for the boolean
 * and init-failure cases, or serialized to JSON with the shared Gson from GsonHolder for product
 * and purchase lists. Methods that return boolean hand back whatever sendToEngine returns, and the
 * void ones drop that result.
 */
package veldeTra;

import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseRecord;
import com.appsflyer.GsonHolder;

import java.util.List;

/**
 * Abstract because sendToEngine has no body here. Every interface method is already implemented,
 * so a concrete bridge only needs to supply the delivery method.
 */
public abstract class BaseEngineCallback implements EngineCallback {
    @Override
    public void onInitSuccess() {
        // Both the key and the message come from xorString, so the success event carries a fixed
        // message rather than any caller data.
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String msg) {
        // The concatenation turns a null msg into the four-letter text null, so sendToEngine never
        // receives a null message from this method.
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), "" + msg);
    }

    @Override
    public boolean onCanRequestAds(boolean isSuccess) {
        // The flag is sent as the text true or false, and the boolean that sendToEngine returns is
        // passed back to the caller unchanged.
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), "" + isSuccess);
    }

    @Override
    public boolean onStoreId(String msg) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onRewardedVideoAdShown(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onRewardedVideoAdRewarded(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onRewardedVideoAdClicked(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onRewardedVideoAdClosed(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onInterstitialAdShown(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onInterstitialAdClicked(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onInterstitialAdClosed(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onBannerAdShown(String msg) {
        // Banner events ignore msg and always send a fixed literal message, unlike the rewarded
        // and interstitial events, which forward what they receive.
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClicked(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClosed(String msg) {
        sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    @Override
    public boolean onInAppProducts(List<ProductInfo> list) {
        // Gson writes the whole list as one JSON array string. A null list becomes the text null
        // rather than a null message.
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean onUnconsumedPurchases(List<UnconsumedPurchase> list) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean onSubscriptionProducts(List<ProductInfo> rhaList) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(rhaList));
    }

    @Override
    public boolean onSubscriptionPurchases(List<PurchaseRecord> lrList) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(lrList));
    }

    @Override
    public boolean onPartyMembers(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id );
    }

    @Override
    public boolean onPartyUpdated(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean onPartyList(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean onPartyActionStatus(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean wHxAFYO_party(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean IFYG0qG_party(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean onNewbyearAdShown(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean onNewbyearAdClicked(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean onNewbyearAdRewarded(String id) {
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean onNewbyearAdClosed(String eventData) {
        // Uses the same pattern as the other Newbyear events: eventData is forwarded untouched and
        // the engine's boolean answer is returned.
        return sendToEngine(DraraVio.XorUtil.xorString(new byte[]{}, ""), eventData);
    }

    /**
     * Receives every callback above as a key and a message.
     *
     * @param key callback key
     * @param msg callback message
     */
    protected abstract boolean sendToEngine(String key, String msg);
}
