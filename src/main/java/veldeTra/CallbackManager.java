/*
 * Routes every engine callback through one shared instance to a replaceable delegate, and keeps
 * the values the delegate rejects so that they can be delivered again. Each list- or text-carrying
 * callback with a boolean result stores its argument in the current Pending object when the
 * delegate returns false. flushPending() later swaps in a fresh Pending. It restarts the session
 * through ServiceFacade, re-announces init, ad permission and store id, then replays each stored
 * value through this same instance. Because the replay goes back through these methods, a value
 * the delegate rejects again is stored in the new Pending for the next flush.
 */
package veldeTra;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import TorraNo.ServiceFacade;
import drateTro.StatsManager;

public class CallbackManager implements veldeTra.EngineCallback {

    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * Holds the arguments the delegate has not accepted yet; flushPending() replaces the whole
     * object rather than clearing its fields.
     */
    private Pending pending = new Pending();

    /**
     * Created eagerly when the class loads; with the private constructor, this is the only
     * instance, and every replay call below goes through it.
     */
    private static CallbackManager INSTANCE = new CallbackManager();

    /**
     * Starts as LogCallback, which returns true from every boolean callback, so nothing is stored
     * in pending until setDelegate installs a delegate that can return false.
     */
    private veldeTra.EngineCallback delegate = new LogCallback();

    private CallbackManager() {

    }

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * No null check: passing null makes the next forwarded callback throw NullPointerException.
     */
    public void setDelegate(veldeTra.EngineCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onInitSuccess() {
        delegate.onInitSuccess();
    }

    @Override
    public void onInitFailed(String param) {
        delegate.onInitFailed(param);
    }

    /**
     * The value is recorded before forwarding, whatever the delegate answers, and the delegate's
     * own result is passed back unchanged.
     */
    @Override
    public boolean onCanRequestAds(boolean param) {
        pending.flag = param;
        return delegate.onCanRequestAds(param);
    }

    @Override
    public boolean onStoreId(String param) {
        // Recorded unconditionally, like the flag above; flushPending() reads the store id from
        // ServiceFacade instead of from this field.
        pending.text = param;
        return delegate.onStoreId(param);
    }

    @Override
    public void onRewardedVideoAdShown(String param) {
        delegate.onRewardedVideoAdShown(param);
    }

    @Override
    public void onRewardedVideoAdClosed(String param) {
        delegate.onRewardedVideoAdClosed(param);
    }

    @Override
    public void onRewardedVideoAdRewarded(String param) {
        delegate.onRewardedVideoAdRewarded(param);
    }

    @Override
    public void onRewardedVideoAdClicked(String param) {
        delegate.onRewardedVideoAdClicked(param);
    }

    @Override
    public void onInterstitialAdClicked(String param) {
        delegate.onInterstitialAdClicked(param);
    }

    @Override
    public void onInterstitialAdShown(String param) {
        delegate.onInterstitialAdShown(param);
    }

    @Override
    public void onInterstitialAdClosed(String param) {
        delegate.onInterstitialAdClosed(param);
    }

    @Override
    public void onBannerAdClicked(String param) {
        delegate.onBannerAdClicked(param);
    }

    @Override
    public void onBannerAdShown(String param) {
        delegate.onBannerAdShown(param);
    }

    @Override
    public void onBannerAdClosed(String param) {
        delegate.onBannerAdClosed(param);
    }

    /**
     * The list is stored only when the delegate returns false, and it overwrites any earlier
     * pending list of this kind. A true result leaves an older pending value in place, so it is
     * still replayed at the next flush.
     */
    @Override
    public boolean onInAppProducts(List<com.appsflyer.ProductInfo> param) {
        if (!delegate.onInAppProducts(param)) {
            pending.firstList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean onUnconsumedPurchases(List<com.appsflyer.UnconsumedPurchase> param) {
        if (!delegate.onUnconsumedPurchases(param)) {
            pending.secondList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean onSubscriptionProducts(List<com.appsflyer.ProductInfo> param) {
        if (!delegate.onSubscriptionProducts(param)) {
            pending.thirdList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean onSubscriptionPurchases(List<com.appsflyer.PurchaseRecord> param) {
        if (!delegate.onSubscriptionPurchases(param)) {
            pending.fourthList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean onPartyMembers(String param) {
        if (!delegate.onPartyMembers(param)) {
            pending.firstText = param;
            return false;
        }
        return true;
    }

    /**
     * Unlike its neighbours, a rejected value here is not stored, so flushPending() never replays
     * it.
     */
    @Override
    public boolean onPartyActionStatus(String param) {
        if (!delegate.onPartyActionStatus(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onPartyUpdated(String param) {
        if (!delegate.onPartyUpdated(param)) {
            pending.secondText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean onPartyList(String param) {
        if (!delegate.onPartyList(param)) {
            pending.thirdText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean wHxAFYO_party(String param) {
        if (!delegate.wHxAFYO_party(param)) {
            pending.fourthText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean IFYG0qG_party(String param) {
        if (!delegate.IFYG0qG_party(param)) {
            pending.fifthText = param;
            return false;
        }
        return true;
    }

    /**
     * The four ad callbacks below only forward and return the delegate's answer; a false result is
     * not stored.
     */
    @Override
    public boolean onNewbyearAdShown(String param) {
        if (!delegate.onNewbyearAdShown(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onNewbyearAdRewarded(String param) {
        if (!delegate.onNewbyearAdRewarded(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onNewbyearAdClosed(String param) {
        if (!delegate.onNewbyearAdClosed(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onNewbyearAdClicked(String link) {
        if (!delegate.onNewbyearAdClicked(link)) {
            return false;
        }
        return true;
    }

    /**
     * Runs the replay only when ActivityBridge reports it is attached. Otherwise it reports init
     * failure and leaves pending untouched for a later call.
     */
    public void flushPending() {
        if (ActivityBridge.getInstance().attached) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            // Detaching the old Pending before replaying means rejections during this flush land
            // in the fresh object. Example: the delegate returns false for the stored in-app
            // product list again, so onInAppProducts puts it into the new Pending and the next
            // flush retries it, instead of this loop overwriting what it is reading.
            Pending pending = this.pending;
            this.pending = new Pending();

            // The session is started before onInitSuccess is forwarded, so the delegate sees init
            // success only after startSession has run.
            ServiceFacade.getInstance().startSession();
            CallbackManager.getInstance().onInitSuccess();

            // The flag is queried fresh from ServiceFacade, logged as a stats event and then
            // forwarded, so it also overwrites pending.flag in the new Pending.
            boolean query = ServiceFacade.getInstance().canRequestAds();
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), query ? DraraVio.XorUtil.xorString(new byte[]{}, "") : DraraVio.XorUtil.xorString(new byte[]{}, ""), true);
            CallbackManager.getInstance().onCanRequestAds(query);

            // An empty or null store id is not forwarded; a non-empty one is read a second time
            // for the call.
            if (!TextUtils.isEmpty(ServiceFacade.getInstance().getStoreId())) {
                CallbackManager.getInstance().onStoreId(ServiceFacade.getInstance().getStoreId());
            }

            // Each non-null value goes back through this instance's own method, so it reaches the
            // current delegate and is stored again if refused.
            if (pending.firstList != null) {
                CallbackManager.getInstance()
                        .onInAppProducts(pending.firstList);
            }

            if (pending.secondList != null) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                CallbackManager.getInstance()
                        .onUnconsumedPurchases(pending.secondList);
            }

            if (pending.thirdList != null) {
                CallbackManager.getInstance()
                        .onSubscriptionProducts(pending.thirdList);
            }

            if (pending.fourthList != null) {
                CallbackManager.getInstance()
                        .onSubscriptionPurchases(pending.fourthList);
            }

            if (pending.firstText != null) {
                CallbackManager.getInstance()
                        .onPartyMembers(pending.firstText);
            }

            if (pending.secondText != null) {
                CallbackManager.getInstance()
                        .onPartyUpdated(pending.secondText);
            }

            if (pending.thirdText != null) {
                CallbackManager.getInstance()
                        .onPartyList(pending.thirdText);
            }

            if (pending.fourthText != null) {
                CallbackManager.getInstance()
                        .wHxAFYO_party(pending.fourthText);
            }

            if (pending.fifthText != null) {
                CallbackManager.getInstance()
                        .IFYG0qG_party(pending.fifthText);
            }
        } else {
            // Pending values are kept, so a later flushPending() call while attached can still
            // deliver them.
            CallbackManager.getInstance()
                    .onInitFailed(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    // Values the delegate did not accept, replayed by flushPending()
    public static class Pending {
        /**
         * A null field means nothing of that kind is waiting; only these nine fields are checked
         * by flushPending().
         */
        List<com.appsflyer.ProductInfo> firstList = null;
        List<com.appsflyer.UnconsumedPurchase> secondList = null;
        List<com.appsflyer.ProductInfo> thirdList = null;
        List<com.appsflyer.PurchaseRecord> fourthList = null;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        /**
         * Written by onCanRequestAds and onStoreId on every call; flushPending() does not read
         * them.
         */
        boolean flag;
        String text;
    }

}
