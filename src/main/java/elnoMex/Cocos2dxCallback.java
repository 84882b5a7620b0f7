/*
 * Forwards SDK callbacks to the Cocos2d-x JavaScript side by turning each one into a script string
 * evaluated on the GL thread. Each callback picks a fixed method name and a data string and calls
 * sendToEngine. sendToEngine builds the script from the prefix baseScript() chooses, the name and
 * the data. Callbacks that return boolean report whether the script was queued; the void ones
 * ignore that result.
 */
package elnoMex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseRecord;
import com.appsflyer.GsonHolder;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import veldeTra.ActivityBridge;
import veldeTra.BaseEngineCallback;

public class Cocos2dxCallback extends BaseEngineCallback {
    /**
     * Default and alternative script prefixes, fixed at construction. baseScript() chooses between
     * them and a configured path.
     */
    private final String baseScript = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private final String altBaseScript = DraraVio.XorUtil.xorString(new byte[]{}, "");

    // Picks the script prefix: the alternative one in mode 1, otherwise a configured one if present.
    private String baseScript() {
        // SDK type 1 takes precedence over a configured script path. A null or empty path falls
        // back to the default prefix.
        if (ActivityBridge.getInstance().getSdkType() == 1) {
            return altBaseScript;
        }
        if (!TextUtils.isEmpty(ActivityBridge.getInstance().getScriptPath())) {
            return ActivityBridge.getInstance().getScriptPath();
        }
        return this.baseScript;
    }

    @Override
    protected boolean sendToEngine(final String eventName, final String data) {
        // When the engine is not ready, nothing is queued or retried: the event is dropped and
        // false returned.
        if (!ActivityBridge.getInstance().engineReady) {
            Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return false;
        }
        // data goes into the script text unescaped, and a null becomes the text "null".
        final String script = baseScript() + DraraVio.XorUtil.xorString(new byte[]{}, "")
                + eventName + DraraVio.XorUtil.xorString(new byte[]{}, "") + data
                + DraraVio.XorUtil.xorString(new byte[]{}, "");
        // Only a Cocos2dxActivity can run the script; for any other or missing activity this
        // returns false. true means queued on the GL thread, not yet evaluated.
        if (ActivityBridge.getInstance().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) ActivityBridge.getInstance().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onInitSuccess() {
        String method = DraraVio.XorUtil.xorString(new byte[]{}, "");
        String value = DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,value);
    }

    @Override
    public void onInitFailed(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        // "" + data turns a null into the text "null" instead of passing null on.
        String value = "" + data;
        sendToEngine(method,value);

    }

    @Override
    public boolean onCanRequestAds(boolean state) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        // Sends the flag as the text "true" or "false" and returns whether it was queued.
        String value = state+"";
        return sendToEngine(method,value);
    }

    @Override
    public boolean onStoreId(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return sendToEngine(method,data);
    }

    @Override
    public void onRewardedVideoAdShown(String data) {
        // The ad callbacks pass data through unchanged and ignore whether it was queued.
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,data);
    }

    @Override
    public void onRewardedVideoAdRewarded(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,data);
    }

    @Override
    public void onRewardedVideoAdClicked(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,data);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,data);
    }


    @Override
    public void onInterstitialAdShown(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,data);
    }

    @Override
    public void onInterstitialAdClosed(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method,data);
    }

    @Override
    public void onBannerAdShown(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        // The banner callbacks send an empty string in place of data.
        sendToEngine(method, "");
    }

    @Override
    public void onBannerAdClicked(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method, "");

    }

    @Override
    public void onBannerAdClosed(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        sendToEngine(method, "");

    }


    @Override
    public boolean onInAppProducts(List<ProductInfo> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        // Lists go out as JSON from the shared Gson: a null list becomes "null" and an empty one
        // "[]".
        return sendToEngine(method, GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean onUnconsumedPurchases(List<UnconsumedPurchase> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return sendToEngine(method,GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean onSubscriptionProducts(List<ProductInfo> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return sendToEngine(method,GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean onSubscriptionPurchases(List<PurchaseRecord> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return sendToEngine(method, GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean onPartyMembers(String data) {
        // The party callbacks pass data through unchanged and return whether the script was
        // queued.
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return sendToEngine(method,data);
    }

    @Override
    public boolean onPartyUpdated(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return sendToEngine(method,data);
    }

    @Override
    public boolean onPartyList(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return sendToEngine(method,data);
    }
}
