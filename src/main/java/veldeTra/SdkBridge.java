/*
 * Exposes static entry points that the game's script layer calls to reach native ad, analytics,
 * billing, device, locale and remote-config services, and passes each request on to a singleton
 * such as AdSdk, ServiceFacade, StatsManager or Tracker. Calls come in two forms: some return a
 * value or run on the calling thread, and others are posted to the handler from
 * SdkCore.getHandler(), so the caller returns before the work runs. Methods that take an Object
 * callback compute their result on the calling thread and hand it to
 * ExportJavaFunction.CallBackToJS instead of returning it. One of the init overloads must run
 * first: it sets the engineReady flag on ActivityBridge and, after a short delay, hides the launch
 * mask and flushes pending callbacks.
 */
package veldeTra;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.AnalyticsAgent;
import com.appsflyer.SdkCore;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import drateTro.StatsManager;

import org.json.JSONArray;
import org.json.JSONObject;

import norteVio.Tracker;
import norteVio.VibrateUtils;

/**
 * Every member is static and the class holds no state of its own apart from TAG. Engine state is
 * kept in ActivityBridge and in the service singletons that each method calls.
 */
public class SdkBridge {

    /**
     * Log tag shared by every Log call in this class. It is decoded once, when the class is
     * initialised.
     */
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{},"");

    /**
     * The token parameter is not read here; the overloads below store it through setSdkInfo before
     * they delegate. engineReady is set at once, before the delayed task is posted. The hide,
     * flush and game-start steps run about 10 ms later on the handler, in that fixed order, so
     * pending callbacks are flushed only after the launch mask has been hidden.
     */
    public static void init(String token) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        ActivityBridge.getInstance().engineReady = true;
        SdkCore.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                norteVio.LaunchMask.getInstance().hide();
                CallbackManager.getInstance().flushPending();
                TorraNo.ServiceFacade.getInstance().sendGameStartEvent();
            }
        }, 10);
    }

    /**
     * sdkName is ignored. The SDK info is stored with an empty path before the shared init runs,
     * so it is already set when init flips engineReady.
     */
    public static void init(String sdkName, int sdkType, String token) {
        ActivityBridge.getInstance().setSdkInfo(sdkType, token, "");
        init(token);
    }

    /**
     * Same as the three-argument form, but it stores the given path instead of an empty one.
     */
    public static void init(String sdkName, int sdkType, String token, String path) {
        ActivityBridge.getInstance().setSdkInfo(sdkType, token, path);
        init(token);
    }

    /**
     * Forwards the login at once on the calling thread. Nothing is posted to the handler.
     */
    public static void onLoginSuccess(String uid, String channel) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        StatsManager.onLoginSuccess(uid, channel);
    }

    /**
     * Checks availability on the calling thread and returns the answer directly. Unlike the show
     * calls, nothing is queued.
     */
    public static boolean hasRewardedVideoAd(String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        return com.appsflyer.ad.AdSdk.getInstance().hasRewardedVideo(placementName);
    }

    /**
     * The availability check is posted and its boolean result is dropped. The call therefore
     * matters only through whatever hasRewardedVideo does besides returning a value.
     */
    public static void preLoadRewardedAd(String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().hasRewardedVideo(placementName);
            }
        });
    }

    /**
     * The check runs before the callback fires, so the script receives the availability as it
     * stood at call time.
     */
    public static void checkRewardedVideo(Object callback, String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        boolean flag = com.appsflyer.ad.AdSdk.getInstance().hasRewardedVideo(placementName);
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), flag);
    }

    /**
     * Shows the ad without checking availability first. Compare showRewardedAdImmediate, which
     * checks before it queues the show.
     */
    public static void showRewardedVideoAd(String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().showRewardedVideo(placementName);
            }
        });
    }

    /**
     * Records the exposure through AdSdk's logInterstitialRequest, on the calling thread.
     */
    public static void rewardedAdBtnExposure(String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        com.appsflyer.ad.AdSdk.getInstance().logInterstitialRequest(placementName);
    }

    /**
     * The request is logged before the check, so it is counted even when no ad is ready. A true
     * result means only that a show was queued on the handler, not that it has been displayed. The
     * posted call may fall back to an interstitial, as its name says.
     */
    public static boolean showRewardedAdImmediate(String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        com.appsflyer.ad.AdSdk.getInstance().logRewardedRequest(placementName);
        if (com.appsflyer.ad.AdSdk.getInstance().hasRewardedVideo(placementName)) {
            SdkCore.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.appsflyer.ad.AdSdk.getInstance().showRewardedOrInterstitial(placementName);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Combines the check and the show. The script callback receives the availability flag first,
     * and a show is queued only when that flag was true. The request is logged in both cases.
     */
    public static void loadRewardedVideo(Object callback, String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        com.appsflyer.ad.AdSdk.getInstance().logRewardedRequest(placementName);
        boolean flag = com.appsflyer.ad.AdSdk.getInstance().hasRewardedVideo(placementName);
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), flag);
        if (flag) {
            SdkCore.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.appsflyer.ad.AdSdk.getInstance().showRewardedOrInterstitial(placementName);
                }
            });
        }
    }

    public static boolean hasInterstitialAd(String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        return com.appsflyer.ad.AdSdk.getInstance().hasInterstitialAd(placementName);
    }

    public static void checkInterstitialAd(Object callback, String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        boolean flag = com.appsflyer.ad.AdSdk.getInstance().hasInterstitialAd(placementName);
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), flag);
    }

    /**
     * Both gates are tested inside the posted task, so they use the probability and the last-shown
     * time as they are when the task runs, not when the call was made.
     */
    public static void showInterstitialAd(String placementName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A failed probability roll drops the request silently, apart from a log line.
                if (!norteVio.CommonUtils.isHitProbability(TorraNo.ServiceFacade.getInstance().getInterstitialProbability())) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
                    return;
                }
                Date now = new Date();
                // passTime is in milliseconds, and the interval is stored in seconds and scaled by
                // 1000. Example: an interval of 30 gives 30000.0f. If the last show was 12000 ms
                // ago, then 12000 < 30000 and the request is dropped. At 31000 ms it goes through.
                // The long is widened to float for the comparison.
                long passTime = now.getTime() - briteRen.AdController.getInstance().getLastInterstitialShownTime();
                if (passTime < TorraNo.ServiceFacade.getInstance().getInterstitialIntervalSeconds() * 1000.0f) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
                    return;
                }
                com.appsflyer.ad.AdSdk.getInstance().showInterstitialAd(placementName);
            }
        });
    }

    /**
     * The position value is passed to AdSdk unchanged, and its meaning is defined there.
     */
    public static void showBannerAd(final int position) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().showBannerAd(position);
            }
        });
    }

    public static void dismissBannerAd() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {

            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().hideBannerAd();
            }

        });
    }

    /**
     * Shorthand for the two-argument form with repeat set to false.
     */
    public static void logEvent(String eventName) {
        logEvent(eventName, false);
    }

    /**
     * Events whose name equals the decoded constant are logged but not forwarded. equals is called
     * on the constant, so a null eventName does not throw at this check. Forwarded events always
     * carry a count of 1.
     */
    public static void logEvent(String eventName, boolean repeat) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + eventName + DraraVio.XorUtil.xorString(new byte[]{},"") + repeat);
        if (DraraVio.XorUtil.xorString(new byte[]{},"").equals(eventName)) {
            return;
        }
        StatsManager.logEvent(eventName, 1, repeat);
    }

    public static void logEventStatus(String event, String status) {
        logEventStatus(event, status, false);
    }

    /**
     * Uses the same name filter as logEvent, then passes the status string and flag to the
     * StatsManager overload that takes a status.
     */
    public static void logEventStatus(String event, String status, boolean value) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + event + DraraVio.XorUtil.xorString(new byte[]{},"") + status + DraraVio.XorUtil.xorString(new byte[]{},"") + value);
        if (DraraVio.XorUtil.xorString(new byte[]{},"").equals(event)) {
            return;
        }
        StatsManager.logEvent(event, status, value);
    }

    public static void logEventNormal(String event, String json) {
        logEventNormal(event, json, false);
    }

    /**
     * A null or empty json string is logged as an error and dropped before StatsManager is
     * reached. Any exception thrown while the event is forwarded is caught and printed, so a
     * malformed payload never reaches the script caller.
     */
    public static void logEventNormal(String event, String json, boolean value) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + event + DraraVio.XorUtil.xorString(new byte[]{}, "") + value);
        if(TextUtils.isEmpty(json)){
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
            return;
        }

        try {
            StatsManager.logEventNormal(event, json, value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void logEventNormal(String event, Map<String, Object> map) {
        logEventNormal(event, map, false);
    }

    /**
     * Unlike the string form, this overload has no empty check and no try block, so exceptions
     * from StatsManager propagate to the caller.
     */
    public static void logEventNormal(String event, Map<String, Object> map, boolean value) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + event + DraraVio.XorUtil.xorString(new byte[]{}, "") + value);
        StatsManager.logEvent(event, map, value);
    }

    /**
     * Forwards directly without logging or filtering.
     */
    public static void logEventJson(String event, JSONObject json, boolean value) {
        StatsManager.logEvent(event, json, value);
    }

    public static void setLogDebug(boolean debug) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + debug);
    }

    /**
     * Passes the error text on at once, on the calling thread.
     */
    public static void reportError(String error) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        AnalyticsAgent.reportError(error);
    }

    /**
     * The context is fetched inside the task, at the time it runs, rather than when onEvent is
     * called.
     */
    public static void onEvent(final String event){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Tracker.send(SdkCore.getContext(), event);
            }
        });
    }

    public static void onEvent(final String event, final String label){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Tracker.report(SdkCore.getContext(), event, label);
            }
        });
    }

    /**
     * The JSON is parsed on the calling thread. If parsing yields null, nothing is posted and the
     * event is dropped. Contrast onEventValue, which substitutes an empty map.
     */
    public static void onEventMap(final String event, String jsonStr) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        final Map<String, String> map = norteVio.CommonUtils.parseJsonStrToMap(jsonStr);
        if (map != null) {
            SdkCore.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Tracker.report(SdkCore.getContext(), event, map);
                }
            });
        }
    }

    /**
     * The task captures a reference to the caller's map, not a copy. Changes the caller makes
     * before the task runs will be seen by Tracker.
     */
    public static void onEventMap(final String event, Map<String, String> map) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        if (map != null) {
            SdkCore.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Tracker.report(SdkCore.getContext(), event, map);
                }
            });
        }
    }

    /**
     * A null parse result is replaced with an empty HashMap, so the event is still reported with
     * its duration even when the JSON could not be turned into a map.
     */
    public static void onEventValue(final String event, String jsonStr, final int duration) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        final Map<String, String> map = norteVio.CommonUtils.parseJsonStrToMap(jsonStr);
        onEventValue(event, map == null ? new HashMap<String, String>(): map, duration);
    }

    /**
     * The null check only matters for direct callers, because the string overload never passes
     * null.
     */
    public static void onEventValue(final String event, Map<String, String> map, final int duration) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        if (map != null) {
            SdkCore.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Tracker.report(SdkCore.getContext(), event, map, duration);
                }
            });
        }
    }

    /**
     * Writes the game's own message under this class's tag at verbose level.
     */
    public static void gameLog(String log) {
        Log.v(TAG, log);
    }

    //billing
    public static boolean isBillingInitSuccess(){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        // Reads the billing state synchronously, and logs it before returning it.
        boolean ret = TorraNo.ServiceFacade.getInstance().isBillingInitSuccess();
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + ret);
        return ret;
    }

    /**
     * Same check as isBillingInitSuccess, but the result is delivered to the script callback.
     */
    public static void checkBillingInitSuccess(Object callback) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        boolean ret = TorraNo.ServiceFacade.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), ret);
    }

    public static void launchBillingFlow(String goodsId){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + goodsId);
        TorraNo.ServiceFacade.getInstance().launchBillingFlow(goodsId);
    }

    /**
     * The developerInfo string goes to ServiceFacade unchanged alongside the goods id.
     */
    public static void launchBillingFlow(String goodsId, String developerInfo){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + goodsId + DraraVio.XorUtil.xorString(new byte[]{},"") + developerInfo);
        TorraNo.ServiceFacade.getInstance().launchBillingFlow(goodsId, developerInfo);
    }

    public static void consumeBillingIapPurchase(String iapReceipt) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + iapReceipt);
        TorraNo.ServiceFacade.getInstance().consumeBillingIapPurchase(iapReceipt);
    }

    //network
    public static boolean isNetworkAvailable() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        // Evaluated synchronously against the SdkCore context each time it is called. Nothing is
        // cached.
        return norteVio.DeviceUtils.isNetworkConnected(SdkCore.getContext());
    }

    public static void checkNetworkAvailable(Object callback) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        boolean avaliable = norteVio.DeviceUtils.isNetworkConnected(SdkCore.getContext());
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), avaliable);
    }

    //language and country code from the device locale
    public static String countryLanguageCode() {
        // The locale's toString form is first rewritten with one string replacement and then
        // split. String.split treats its separator as a regular expression. When the split gives
        // more than two pieces, only the first two are kept, rejoined with the separator constant.
        // Otherwise the rewritten string is returned as it is. An empty locale string skips both
        // steps and is returned empty.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));

        Context context = SdkCore.getContext();

        String ret = context.getResources().getConfiguration().locale.toString();
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + ret);
        if (!TextUtils.isEmpty(ret)) {
            ret = ret.replace(DraraVio.XorUtil.xorString(new byte[]{},""), DraraVio.XorUtil.xorString(new byte[]{},""));
            String[] lan = ret.split(DraraVio.XorUtil.xorString(new byte[]{},""));
            if(lan.length > 2) {
                ret = lan[0] + DraraVio.XorUtil.xorString(new byte[]{},"") + lan[1];
            }
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + ret);
        return ret;
    }

    /**
     * Runs the full countryLanguageCode conversion, including its logging, and passes the result
     * to the script callback.
     */
    public static void callCountryLanguageCode(Object callback) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        String countryCode = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), countryCode);
    }

    /**
     * Locale.getCountry returns an empty string when the default locale has no region, so callers
     * can receive "".
     */
    public static String countryCode() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        String ret = Locale.getDefault().getCountry();
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + ret);
        return ret;
    }

    public static void callCountryCode(Object callback) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        String countryCode = countryCode();
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), countryCode);
    }

    /**
     * Unlike countryCode, the value comes from ServiceFacade rather than from the device locale.
     */
    public static String ipCountryCode() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        String ret = TorraNo.ServiceFacade.getInstance().getCountryCode();
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + ret);
        return ret;
    }

    /**
     * Queries ServiceFacade directly instead of going through ipCountryCode, so the result is not
     * logged.
     */
    public static void callIpCountryCode(Object callback) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        String ret = TorraNo.ServiceFacade.getInstance().getCountryCode();
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), ret);
    }

    //server time
    public static double serverTimeMillis() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        return TorraNo.ServiceFacade.getInstance().getServerTimeMillis();
    }

    public static long serverTimeMillisLong() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        return TorraNo.ServiceFacade.getInstance().getServerTimeMillis();
    }

    /**
     * Delivers the same long value as serverTimeMillisLong to the script callback.
     */
    public static void callServerTimeMillis(Object callback) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        long ret = TorraNo.ServiceFacade.getInstance().getServerTimeMillis();
        ExportJavaFunction.CallBackToJS(callback, DraraVio.XorUtil.xorString(new byte[]{},""), ret);
    }

    /**
     * Any exception raised while opening the debugger on the current activity is caught and
     * printed, so the call never fails for the caller.
     */
    public static void showMediationDebugger() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        try {
            AdNetworkInitializer.showDebugger(ActivityBridge.getInstance().getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duration and amplitude are passed through unchanged. Their valid ranges are set by
     * VibrateUtils.
     */
    public static void vibrateOneShot(final int milliseconds, final int amplitude){
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrateUtils.vibrate(SdkCore.getContext(), milliseconds, amplitude);
            }
        });
    }

    /**
     * pattern is a JSON string that VibrateUtils parses. repeat is passed through unchanged.
     */
    public static void vibrateWaveform(final String pattern, final int repeat) {
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrateUtils.vibrateFromJson(SdkCore.getContext(), pattern, repeat);
            }
        });
    }

    /**
     * Posted like the vibrate calls, so a cancel runs after any vibrate calls that were queued
     * before it.
     */
    public static void vibrateCancel() {
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrateUtils.cancel(SdkCore.getContext());
            }
        });
    }

    /**
     * fetchParties is always called. An unparsable string, a missing key or a failed cast all
     * leave the list empty or partial rather than aborting.
     */
    public static void pMaxGetConfig(String jsonStr){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        List<Integer> list = new ArrayList<>();
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray arr = jsonObject.getJSONArray(DraraVio.XorUtil.xorString(new byte[]{91, 13, 11, 86, 60, 8, 92, 17},""));
            for(int i=0; i<arr.length(); i++){
                // Each element must already be an Integer. A JSON number parsed as Long or Double,
                // or a string, throws ClassCastException, and the elements added before it are
                // kept.
                list.add((Integer) arr.get(i));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        TorraNo.ServiceFacade.getInstance().fetchParties(list);
    }

    /**
     * Only a non-null, non-empty map triggers the request. Otherwise the raw input is logged as an
     * error and nothing is sent.
     */
    public static void pMaxCommonCreate(int type, String jsonStr){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + type);
        try{
            Map<String, String> map = norteVio.CommonUtils.parseJsonStrToMap(jsonStr);
            if(map != null && !map.isEmpty()) {
                TorraNo.ServiceFacade.getInstance().requestPartyAction(type, map);
            }else{
                Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + jsonStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from the facade are caught and printed, so the script caller never sees them.
     */
    public static void pMaxCreate(int type, String placementName, String others){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + type);
        try{
            TorraNo.ServiceFacade.getInstance().pMaxCreate(type, placementName, others);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the requestPartyAction overload that takes a placement name instead of a map.
     */
    public static void stuffCreate(int type, String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + type);
        try{
            TorraNo.ServiceFacade.getInstance().requestPartyAction(type, placementName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forwards synchronously to fetchPartyList.
     */
    public static void resetBilling(){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        TorraNo.ServiceFacade.getInstance().fetchPartyList();
    }

    /**
     * The autoLimit string is passed through unparsed.
     */
    public static void orderHistory(String autoLimit) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        TorraNo.ServiceFacade.getInstance().refreshPartyList(autoLimit);
    }

    /**
     * Forwards the order id synchronously to the facade method of that name.
     */
    public static void updateOrderState(String orderId) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        TorraNo.ServiceFacade.getInstance().ZuWg24V_party(orderId);
    }

    /**
     * A null or empty package name falls back to this app's own package. The fallback is resolved
     * inside the task, together with the current activity and the store id.
     */
    public static void openAppInPlay(final String packageName) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String pkg = packageName;
                if(TextUtils.isEmpty(pkg)) {
                    pkg = norteVio.AppInfo.getPackageName(SdkCore.getContext());
                }
                norteVio.CommonUtils.openStorePage(ActivityBridge.getInstance().getActivity(), pkg, TorraNo.ServiceFacade.getInstance().getStoreId());
            }
        });
    }

    /**
     * The activity is looked up when the task runs, not when the call is made.
     */
    public static void openWebPage(final String url){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + url);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                norteVio.CommonUtils.openUrl(ActivityBridge.getInstance().getActivity(), url);
            }
        });
    }

    /**
     * Checked synchronously against the SdkCore context.
     */
    public static boolean checkAppInstalled(String packageName){
        return norteVio.CommonUtils.checkAppInstalled(SdkCore.getContext(), packageName);
    }

    /**
     * The config getters below read ServiceFacade on the calling thread. The default is returned
     * according to the facade's own rules for missing keys.
     */
    public static boolean getEnableFunc(String key){
        return TorraNo.ServiceFacade.getInstance().getEnableFunc(key);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue){
        return TorraNo.ServiceFacade.getInstance().getBooleanValue(key, defaultValue);
    }

    public static float getNumberValue(String key, float defaultValue){
        return TorraNo.ServiceFacade.getInstance().getNumberValue(key, defaultValue);
    }

    public static String getStringValue(String key, String defaultValue){
        return TorraNo.ServiceFacade.getInstance().getStringValue(key, defaultValue);
    }

    /**
     * All geometry and the isWeb flag are captured and forwarded unchanged on the handler.
     */
    public static void adFlyShowIconAd(final String placementName, final int width, final int height, final int left, final int top, final boolean isWeb){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().adFlyShowIconAd(placementName, width, height, left, top, isWeb);
            }
        });
    }

    public static void adFlyHideIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().adFlyHideIconAd(placementName);
            }
        });
    }

    /**
     * Loading is queued. Poll okSpinIsIconReady to find out when it has finished.
     */
    public static void okSpinLoadIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().okSpinLoadIconAd(placementName);
            }
        });
    }

    /**
     * Synchronous readiness check, logged before it is returned.
     */
    public static boolean okSpinIsIconReady(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        boolean ret = com.appsflyer.ad.AdSdk.getInstance().okSpinIsIconReady(placementName);
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + ret);
        return ret;
    }

    public static void okSpinShowIconAd(final String placementName, final int width, final int height, final int left, final int top){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().okSpinShowIconAd(placementName, width, height, left, top);
            }
        });
    }

    public static void okSpinHideIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().okSpinHideIconAd(placementName);
            }
        });
    }

    /**
     * Synchronous check, meant to be called before okSpinOpenInteractive.
     */
    public static boolean okSpinIsInteractiveReady(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        return com.appsflyer.ad.AdSdk.getInstance().okSpinIsInteractiveReady(placementName);
    }

    public static void okSpinOpenInteractive(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().okSpinOpenInteractive(placementName);
            }
        });
    }

    /**
     * Same pattern as the other icon-ad calls: geometry is captured and forwarded on the handler.
     */
    public static void flatAdsShowIconAd(final String placementName, final int width, final int height, final int left, final int top){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().flatAdsShowIconAd(placementName, width, height, left, top);
            }
        });
    }

    public static void flatAdsHideIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().flatAdsHideIconAd(placementName);
            }
        });
    }

    /**
     * Synchronous and unlogged. The three arguments are passed to sendEvent in the same order.
     */
    public static void setAdCallback(String placementId, String args, Object callback){
        AdNetworkInitializer.sendEvent(placementId, args, callback);
    }

    /**
     * Unlike the other icon-ad calls, this one also passes the current activity, which is fetched
     * when the task runs.
     */
    public static void newbyearShowIconAd(final String placementName, final int width, final int height, final int left, final int top){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().newbyearShowIconAd(ActivityBridge.getInstance().getActivity(), placementName, width, height, left, top);
            }
        });
    }

    public static void newbyearHideIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().newbyearHideIconAd(placementName);
            }
        });
    }

    public static void newbyearOpenInteractive(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().newbyearOpenInteractive(placementName);
            }
        });
    }

    public static void newbyearHideInteractive(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().newbyearHideInteractive(placementName);
            }
        });
    }

    /**
     * Read from AdjustHelper synchronously and logged before it is returned.
     */
    public static String getRdType(){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String ret = com.appsflyer.AdjustHelper.getRdType();
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + ret);
        return ret;
    }

    /**
     * The token is logged on the calling thread, and the consume call is then queued on the
     * handler.
     */
    public static void consumeGSpaceOrder(final String token){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + token);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().okSpinConsumeGSpaceOrder(token);
            }
        });
    }

    public static void cashCatShowIconAd(final String placementName, final int width, final int height, final int left, final int top){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().cashCatShowIconAd(placementName, width, height, left, top);
            }
        });
    }

    public static void cashCatHideIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + placementName);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().cashCatHideIconAd(placementName);
            }
        });
    }

    /**
     * The playMusic flag is forwarded unchanged with the placement.
     */
    public static void openOfferWall(final String placementName, final boolean playMusic) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().openOfferWall(placementName, playMusic);
            }
        });

    }

    /**
     * Returns whatever DeviceUtils.getStoredValue holds, on the calling thread.
     */
    public static String getIDFA() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        return norteVio.DeviceUtils.getStoredValue();
    }

    public static String getDeviceID() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        return norteVio.DeviceUtils.getUtdid();
    }

    /**
     * When the net-opt feature flag is off, false is returned without NetOptCtrl being touched.
     */
    public static boolean netOptIsSuccessUsed(){
        boolean result = false;
        if(com.appsflyer.FeatureFlags.isNetOptEnabled()){
            result = NetOptCtrl.getInstance().isSuccessUsed();
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + result);
        return result;
    }

    /**
     * Here the callback is passed as a String, not an Object, and it goes to AdSdk on the handler
     * rather than to CallBackToJS.
     */
    public static void queryCurrencyBalance(final String callback) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {

            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().queryCurrencyBalance(callback);
            }

        });

    }

    /**
     * getUid is read twice, once for the debug log and once for the return value.
     */
    public static String getUID() {
        Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + drateTro.UserInfo.getUid());
        return drateTro.UserInfo.getUid();
    }

    /**
     * The three mediation icon calls all queue their AdSdk call on the handler.
     */
    public static void mediationLoadIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().mediationLoadIconAd(placementName);
            }
        });
    }

    public static void mediationShowIconAd(final String placementName, final int width, final int height, final int left, final int top){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().mediationShowIconAd(placementName, width, height, left, top);
            }
        });
    }

    public static void mediationHideIconAd(final String placementName){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.appsflyer.ad.AdSdk.getInstance().mediationHideIconAd(placementName);
            }
        });
    }

    /**
     * The feature flag is checked inside the task, so its value when the task runs decides whether
     * the option is applied.
     */
    public static void netOpt(final int opt){
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + opt);
        SdkCore.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if(com.appsflyer.FeatureFlags.isNetOptEnabled()){
                    NetOptCtrl.getInstance().netOptCtrl(opt);
                }
            }
        });
    }
}
