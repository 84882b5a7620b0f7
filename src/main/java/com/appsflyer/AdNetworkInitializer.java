/*
 * Puts ad unit IDs from a string map into the rewarded, interstitial, banner and app-open ad
 * singletons, then starts the AppLovin SDK and gives it a user identifier. An init method must run
 * first: init and initFromMap store the map in the static config that updateUnitIds reads again
 * later, and initialize attaches the application to SdkCore and the stats manager before it passes
 * IDs to the ad managers. initMediation sets the mediation provider, starts the AppLovin SDK and,
 * if no uid exists yet, checks again for one on the SdkBridge handler. Each initialize call also
 * sends the bundled ad SDK versions as stats events, and one static revenue listener can be set
 * and notified.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsflyer.ad.AppsFlyerAppOpenAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class AdNetworkInitializer {

    /**
     * Set once in the static initializer and used as the log tag for most Log.v calls in this
     * class.
     */
    private static String TAG = "";

    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    /**
     * Holds the last map passed to init or initFromMap and stays null until one of them runs,
     * which turns updateUnitIds into a no-op; the map is kept by reference, so the caller's later
     * changes to it are seen by updateUnitIds.
     */
    private static Map<String, String> config = null;

    //Base Initializer
    public static void initFromMap(Application application, Map<String, String> unitIds) {
        // Stores the map, then passes four looked-up values as the banner, interstitial, reward
        // and open IDs, with null for the second interstitial and open IDs.
        config = unitIds;
        initialize(application, unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, "")), unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, "")), unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, "")), unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, "")), null, null);
    }

    // 初始化广告单元，可选用备用 ID
    public static void init(Application application, Map<String, String> unitIds, boolean isOpenAppsFlyerUnitId) {
        config = unitIds;
        String bannerId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String interId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String rewardId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String openId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));

        // Alternate IDs are used only when the flag is set and hasCustomIds finds at least one
        // usable alternate; for example, with the flag true and all three checked alternates
        // absent, the four primary IDs go to initialize.
        boolean useCustom = isOpenAppsFlyerUnitId && hasCustomIds(unitIds);
        if (useCustom) {
            // Once switched, all four slots are taken from the alternate keys, so an alternate key
            // absent from the map yields null for that slot, even if its primary had a value.
            bannerId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            interId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            rewardId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            openId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }

        initialize(application, bannerId, interId, rewardId, openId, null, null);
    }

    // 更新广告单元 ID；请求备用 ID 但未配置时不做更改
    public static void updateUnitIds(boolean isOpenAppsFlyerUnitId) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + isOpenAppsFlyerUnitId);

        // Called before any init, this returns without touching the ad managers.
        if (config == null) {
            return;
        }

        String bannerId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String interId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String rewardId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String openId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));

        if (isOpenAppsFlyerUnitId) {
            // With the flag set but no usable alternate, the method returns early and the managers
            // keep their current IDs; with the flag false, the primary IDs are pushed, which
            // undoes an earlier switch.
            if (!hasCustomIds(config)) {
                return;
            }
            bannerId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            interId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            rewardId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            openId = config.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }

        // Targets the same four singletons that initialize configured, through their update
        // methods rather than the set methods used at startup.
        com.appsflyer.ad.RewardedVideoManager.getInstance().updateAdUnitId(rewardId);
        com.appsflyer.ad.InterstitialAdManager.getInstance().updateAdUnitId(interId);
        com.appsflyer.ad.BannerAdManager.getInstance().updateAdUnitId(bannerId);
        AppsFlyerAppOpenAd.getInstance().updateUnitId(openId);
    }

    // 判断是否存在自定义广告单元 ID
    private static boolean hasCustomIds(Map<String, String> unitIds) {
        // Only three alternates are checked (banner, interstitial, reward), so an open-ad
        // alternate alone never counts; any one that is non-empty and differs from its fixed
        // comparison string makes the result true.
        String apsBanner = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String apsInter = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String apsReward = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));

        return (!TextUtils.isEmpty(apsBanner) && !TextUtils.equals(apsBanner, DraraVio.XorUtil.xorString(new byte[]{}, "")))
                || (!TextUtils.isEmpty(apsInter) && !TextUtils.equals(apsInter, DraraVio.XorUtil.xorString(new byte[]{}, "")))
                || (!TextUtils.isEmpty(apsReward) && !TextUtils.equals(apsReward, DraraVio.XorUtil.xorString(new byte[]{}, "")));
    }

    public static void initWithMap(Application application, Map<String, String> unitIds, boolean isOpenAppsFlyerUnitId) {
        String maxBanner = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String maxInter = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String maxReward = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String openAdId = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String extraId1 = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        String extraId2 = unitIds.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    public static void initialize(Application application, String bannerUnitId, String interstitialUnitId,
                                  String rewardUnitId, String openAdId,
                                  String interstitialUnitId2, String openAdId2) {
        // Read first because it decides below how much of the IDs is logged and whether AppLovin
        // verbose logging is turned on.
        boolean debug = com.appsflyer.ad.SdkBridge.isDebuggable(application);
        // SdkCore and StatsManager are set up before the ad managers and before logVersions, which
        // sends its events through StatsManager.
        SdkCore.attach(application);
        drateTro.StatsManager.init(application);

        com.appsflyer.ad.RewardedVideoManager.getInstance()
            .setAdUnitId(rewardUnitId);
        com.appsflyer.ad.InterstitialAdManager.getInstance()
            .setAdUnitId(interstitialUnitId);
        com.appsflyer.ad.BannerAdManager.getInstance()
            .setAdUnitId(bannerUnitId);
        // The app-open singleton gets the application through init before setUnitId is chained on
        // the returned object.
        AppsFlyerAppOpenAd.getInstance().init(application).setUnitId(openAdId);

        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        // Debug builds log all IDs except the primary open ID; otherwise only the first five
        // characters of the banner ID are logged, and only when it has more than six, so "ABCDEFG"
        // logs "ABCDE" while a six-character ID logs nothing.
        if (debug) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + bannerUnitId
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + interstitialUnitId
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + rewardUnitId
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + interstitialUnitId2
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + openAdId2);
            AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(bannerUnitId) && bannerUnitId.length() > 6) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + bannerUnitId.substring(0,5));
        }
        // Runs on every initialize call, so repeated initialization repeats the version events.
        logVersions();
    }

    public static void initMediation(Activity activity) {
        SdkCore.attach(activity);
        try {
            // The mediation provider is set on the SDK instance before initializeSdk starts it;
            // the listener given to initializeSdk only logs.
            AppLovinSdk.getInstance(activity).setMediationProvider(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                }
            });
            // The uid is read right after initialization is requested; when present it is set at
            // once as the AppLovin user identifier.
            String uid = drateTro.UserInfo.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(uid);
            } else {
                // 用户 ID 尚未就绪，稍后重试
                retryCount = 0;
                com.appsflyer.ad.SdkBridge.getHandler().postDelayed(retryRunnable, 2000);
            }
        } catch (Exception e) {
        }
    }

    private static int retryCount = 0;
    /**
     * The counter is raised before the check, so counts 1 to 7 look up the uid and count 8 stops;
     * with 2000 ms between posts the checks fall at about 2, 4 and so on up to 14 seconds after
     * initMediation. It uses SdkBridge.getContext() because no Activity is held here.
     */
    private static final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            AdNetworkInitializer.retryCount++;
            if (AdNetworkInitializer.retryCount >= 8) {
                return;
            }
            String uid = drateTro.UserInfo.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""));
                AppLovinSdk.getInstance(com.appsflyer.ad.SdkBridge.getContext()).setUserIdentifier(uid);
            } else {
                com.appsflyer.ad.SdkBridge.getHandler().postDelayed(retryRunnable, 2000);
            }
        }
    };

    /**
     * Every logVersion call sends one stats event; a single try covers them all, so an exception
     * from any version getter skips the rest and is printed. Some entries pass a fixed string
     * instead of a queried version.
     */
    private static void logVersions() {
        try {
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), AppLovinSdk.VERSION);
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), BuildConfigApi.getVersionName(com.appsflyer.ad.SdkBridge.getContext()));
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), AppLovinSdk.VERSION);
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), UnityAds.getVersion());
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), AdColony.getSDKVersion());
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), InneractiveAdManager.getVersion());
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), Tapjoy.getVersion());
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), Chartboost.getSDKVersion());
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), InMobiSdk.getVersion());
            logVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logVersion(String name, String version) {
        // Double-brace initialization builds an anonymous HashMap subclass holding the name and
        // version under two fixed keys, sent under one fixed event name.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put(DraraVio.XorUtil.xorString(new byte[]{}, ""), name);
            put(DraraVio.XorUtil.xorString(new byte[]{}, ""), version);
        }};
        drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), params);
    }

    public static void onResume(Activity activity) {
        // Only MaticooAds gets the lifecycle calls, so these must be called from the host
        // Activity's onResume and onPause.
        MaticooAds.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MaticooAds.onPause(activity);
    }

    public static void showDebugger(Activity activity) {
        // Opens the AppLovin mediation debugger over the given activity.
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    public static String getName() {
        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    public static void sendEvent(String eventName, String unitId, Object revenue) {
        // Passes all three arguments unchanged to AdEventLogger, with revenue left untyped.
        vellaBex.AdEventLogger
            .logAdEvent(eventName, unitId, revenue);
    }

    /**
     * Only one listener is kept: setListener replaces the previous one, and passing null clears
     * it.
     */
    private static com.appsflyer.ad.AdRevenueListener listener = null;

    public static void setListener(com.appsflyer.ad.AdRevenueListener newListener) {
        listener = newListener;
    }

    public static void notifyListener(String eventName) {
        // With no listener set, the event is dropped; otherwise onAdRevenue runs on the caller's
        // thread.
        if (listener != null) {
            listener.onAdRevenue(eventName);
        }
    }
}
