/*
 * Bridges the ad SDK managers to the game. It applies server-sent priority and icon configuration,
 * wires the rewarded, interstitial and banner callbacks during init, reports ad steps to
 * StatsManager and forwards callbacks to listeners the app sets. Each config handler applies its
 * data at most once, guarded by its own loaded flag. The rewarded show paths fall back to an
 * interstitial when no rewarded video is ready. showingInterstitial then tells the interstitial
 * callbacks to treat that ad as a rewarded one.
 */
package briteRen;

import BelveNo.RewardedVideoAdListener;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.ad.RewardedVideoManager;
import com.appsflyer.ad.BannerAdManager;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.DebugLog;

import java.util.Date;

import drateTro.StatsManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdController {

    /**
     * Filled once in the static block from XorUtil and used as the tag for every Log.v and
     * DebugLog.v call.
     */
    private static String TAG = "";
    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    /**
     * Eager singleton; with the private constructor this is the only instance, so the loaded flags
     * and listeners are shared by every caller.
     */
    private static final AdController INSTANCE = new AdController();
    /**
     * Each loaded flag makes its config handler one-shot: once it is set, further data for that
     * handler is ignored for the rest of the process.
     */
    private boolean sdkPriorityLoaded = false;
    private boolean iconAdConfigLoaded = false;
    private boolean adsIconConfigLoaded = false;
    private boolean interstitialPriorityLoaded = false;
    /**
     * True while an interstitial stands in for a rewarded video. The two rewarded show methods set
     * it, and showInterstitialAd clears it.
     */
    private boolean showingInterstitial = false;
    /**
     * App listeners, null until set; every forwarding callback checks for null first, so an unset
     * listener simply receives nothing.
     */
    private com.appsflyer.ad.AdEventListener bannerListener = null;
    private com.appsflyer.ad.AdEventListener interstitialListener = null;
    private com.appsflyer.ad.AdEventListener rewardedListener = null;
    /**
     * Milliseconds since the epoch from Date.getTime. It is 0 until the first interstitial show or
     * close, or the first rewarded close.
     */
    private long lastInterstitialShownTime = 0;

    private AdController(){}

    public static AdController getInstance() {
        return INSTANCE;
    }

    /**
     * 设置banner事件回调监听器.
     * @param listener
     */
    public void setBannerListener(com.appsflyer.ad.AdEventListener listener) {
        // Each setter replaces the earlier listener of its kind; passing null stops forwarding to
        // the app.
        bannerListener = listener;
    }

    /**
     * 设置interstitial事件回调监听器.
     * @param listener
     */
    public void setInterstitialListener(com.appsflyer.ad.AdEventListener listener) {
        interstitialListener = listener;
    }

    /**
     * 设置rewarded事件回调监听器.
     * @param listener
     */
    public void setRewardedListener(com.appsflyer.ad.AdEventListener listener) {
        rewardedListener = listener;
    }

    /**
     * 发送广告相关事件.
     * @param event 事件名
     * @param adsType 广告类型
     * @param adsProvider 广告厂商
     * @param adsUnitId 广告ID
     */
    private void sendEvent(String event, String adsType, String adsProvider, String adsUnitId) {
        // Builds a data object with the event name and only the non-empty type, provider and unit
        // id. It wraps that in a message with a fixed pair and sends it with StatsManager.logPair.
        // Example: logRewardedRequest passes a null type and provider, so the data holds only the
        // event and the unit id. A JSON failure is printed and the event is dropped.
        try {
            JSONObject jsonMessage = new JSONObject();
            JSONObject jsonData = new JSONObject();
            jsonData.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), event);
            if(!TextUtils.isEmpty(adsType)) {
                jsonData.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adsType);
            }
            if(!TextUtils.isEmpty(adsProvider)) {
                jsonData.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adsProvider);
            }
            if(!TextUtils.isEmpty(adsUnitId)) {
                jsonData.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adsUnitId);
            }
            jsonMessage.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            jsonMessage.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), jsonData);
            StatsManager.logPair(DraraVio.XorUtil.xorString(new byte[]{}, ""), jsonMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件回调-SDK优先级配置.
     * @param data 数据
     */
    public void onSdkPriorityConfig(String data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+data);
        // Empty data returns before parsing and leaves the flag unset, so a later call with real
        // data is still applied.
        if(TextUtils.isEmpty(data)) return;
        if(sdkPriorityLoaded) return;
        try {
            // Malformed JSON throws here and lands in the catch, leaving sdkPriorityLoaded false
            // so the next call tries again.
            JSONObject jObject = new JSONObject(data);
            // With mediation disabled nothing is applied and the flag stays false.
            if(com.appsflyer.FeatureFlags.isMediationEnabled()) {
                // Both keys must exist. If a value is present but is not an array, optJSONArray
                // returns null and that branch is skipped.
                if(jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))&&jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    JSONArray jAdsPriority = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    JSONArray jAdsPriorityForMediation = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    if(jAdsPriority!=null && jAdsPriority.length()>0) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        AdManager.getInstance().setSdkPriority(jAdsPriority);
                        // Only a non-empty first array sets the flag. A mediation array on its own
                        // is applied but leaves the handler open, so a later call can apply it
                        // again.
                        sdkPriorityLoaded = true;
                    }
                    if(jAdsPriorityForMediation!=null && jAdsPriorityForMediation.length()>0) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        MediationMiscSdk.setSdkPriority(jAdsPriorityForMediation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件回调-插屏SDK优先级配置.
     * @param data 数据
     */
    public void onInterstitialPriorityConfig(String data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+data);
        if(TextUtils.isEmpty(data)) return;
        // Same guard chain as onSdkPriorityConfig, feeding the interstitial priority setters
        // instead; only the first array sets interstitialPriorityLoaded.
        if(interstitialPriorityLoaded) return;
        try {
            JSONObject jObject = new JSONObject(data);
            if(com.appsflyer.FeatureFlags.isMediationEnabled()) {
                if(jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))&&jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    JSONArray jAdsPriority = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    JSONArray jAdsPriorityForMediation = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    if(jAdsPriority!=null && jAdsPriority.length()>0) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        AdManager.getInstance().setAdsInterstitialPriority(jAdsPriority);
                        interstitialPriorityLoaded = true;
                    }
                    if(jAdsPriorityForMediation!=null && jAdsPriorityForMediation.length()>0) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        MediationMiscSdk.setAdsInterstitialPriority(jAdsPriorityForMediation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件回调-图标广告的映射.
     * @param data 数据
     */
    public void onIconAdConfig(String data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+data);
        if(TextUtils.isEmpty(data)) return;
        // Needs a single key; the flag is set only once a non-empty icon array reaches
        // MediationMiscSdk.
        if(iconAdConfigLoaded) return;
        try {
            JSONObject jObject = new JSONObject(data);
            if(com.appsflyer.FeatureFlags.isMediationEnabled()) {
                if(jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    JSONArray iconConfig = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    if(iconConfig!=null && iconConfig.length()>0) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        MediationMiscSdk.setIconAdConfig(iconConfig);
                        iconAdConfigLoaded = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件回调-图标广告的mediation映射.
     * @param data 数据
     */
    public void onAdsIconMediationConfig(String data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+data);
        if(TextUtils.isEmpty(data)) return;
        // Unlike the other handlers, the data here is a JSON array at the top level.
        if(adsIconConfigLoaded) return;
        try {
            // Parsing happens inside the mediation check, so with mediation off the data is never
            // read.
            if(com.appsflyer.FeatureFlags.isMediationEnabled()) {
                JSONArray jConfig = new JSONArray(data);
                if(jConfig.length()>0) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    MediationMiscSdk.setAdsIconMediationConfig(jConfig);
                    adsIconConfigLoaded = true;
                }
            }
        } catch (Exception e) {
            // A failure is logged with its message through Log.v instead of as a stack trace, and
            // the flag stays false.
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+e.getMessage());
        }
    }

    /**
     * 广告SDK的初始化.
     * @param activity 主界面
     * @param bannerLease 放置banner的容器
     */
    public void init(Activity activity, ViewGroup bannerLease) {
        // Runs AdManager.init and mediation setup before attaching the activity and listeners for
        // rewarded, interstitial and banner ads. AdManager.setOutAdListener is called twice, first
        // with a rewarded listener and then with an interstitial one.
        AdManager.getInstance().init();
        AdNetworkInitializer.initMediation(activity);
        initRewardedAds(activity);
        initInterstitialAds(activity);
        initBannerAds(activity, bannerLease);
    }

    /**
     * 判断rewarded或者interstitial是否准备完毕
     * @param adUnit 广告点位
     * @return 准备完毕返回true.
     */
    public boolean hasRewardedVideo(String adUnit) {
        // True when either ad kind is ready for the unit, matching the rewarded-then-interstitial
        // fallback of the show methods.
        return AdManager.getInstance().hasRewardedVideo(adUnit)||hasInterstitialAd(adUnit);
    }

    /**
     * 展示的意向上报.
     * @param adUnit 广告唯一ID
     */
    public void logRewardedRequest(String adUnit) {
        // Both log methods only report the intent to show for a unit id; neither shows an ad.
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), null, null, adUnit);
    }

    /**
     * 展示的意向上报.
     * @param adUnit 广告唯一ID
     */
    public void logInterstitialRequest(String adUnit) {
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), null, null, adUnit);
    }

    /**
     * 调用展示rewarded或者interstitial.
     * @param adUnit 广告唯一ID
     */
    public void showRewardedOrInterstitial(String adUnit) {
        // Same fallback as showRewardedVideo, but without the intent event.
        if(AdManager.getInstance().hasRewardedVideo(adUnit)) {
            AdManager.getInstance().showRewardedVideo(adUnit);
        }else {
            // Set before showing, so the interstitial callbacks treat this ad as a substitute for
            // a rewarded video.
            showingInterstitial = true;
            AdManager.getInstance().showInterstitialAd(adUnit);
        }
    }

    /**
     * 上报后展示rewarded，没有rewarded时展示interstitial.
     * @param adUnit 广告点位
     */
    public void showRewardedVideo(String adUnit) {
        // Logs the show event first, even when neither ad kind is ready.
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), null, null, adUnit);
        if(AdManager.getInstance().hasRewardedVideo(adUnit)) {
            AdManager.getInstance().showRewardedVideo(adUnit);
        }else {
            showingInterstitial = true;
            AdManager.getInstance().showInterstitialAd(adUnit);
        }
    }

    /**
     * 返回interstitial是否准备完毕
     * @param adUnit 广告点位
     * @return true为准备完毕
     */
    public boolean hasInterstitialAd(String adUnit){
        return AdManager.getInstance().hasInterstitialAd(adUnit);
    }

    /**
     * 调用展示interstitial广告.
     * @param adUnit 广告点位
     */
    public void showInterstitialAd(String adUnit) {
        // A direct interstitial is no substitute, so the flag is cleared and its close reports no
        // reward.
        showingInterstitial = false;
        AdManager.getInstance().showInterstitialAd(adUnit);
    }

    /**
     * 显示banner信息流.
     * @param index banner序号
     */
    public void showBannerAd(int index) {
        // The index selects the banner inside BannerAdManager; no readiness check is made here.
        BannerAdManager.getInstance().showBannerAd(index);
    }

    public void hideBannerAd() {
        BannerAdManager.getInstance().hideBannerAd();
    }

    /**
     * Example: a stored value of 1000 and a current time of 31000 mean 30 seconds since the last
     * recorded interstitial or rewarded activity.
     */
    public long getLastInterstitialShownTime() {
        return lastInterstitialShownTime;
    }

    private void updateLastInterstitialShownTime() {
        lastInterstitialShownTime = new Date().getTime();
    }

    private void initRewardedAds(Activity activity) {
        // The activity is registered with RewardedVideoManager before AdManager gets the rewarded
        // listener.
        RewardedVideoManager.getInstance().withActivity(activity);
        AdManager.getInstance().setOutAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedAdShowed(BelveNo.RewardedVideoAd adInfo) {
                // Reports the display with the ad's network and placement, then tells the app
                // listener.
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.getPlacement());
                if(rewardedListener!=null) {
                    rewardedListener.onAdDisplayed(adInfo.getPlacement());
                }
            }

            @Override
            public void onRewardedAdCompleted(BelveNo.RewardedVideoAd adInfo) {
                // Completion is the reward point: it is logged and forwarded as onAdRewarded.
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.getPlacement());
                if(rewardedListener!=null) {
                    rewardedListener.onAdRewarded(adInfo.getPlacement());
                }
            }

            @Override
            public void onRewardedAdClick(BelveNo.RewardedVideoAd adInfo) {
                if(rewardedListener!=null) {
                    rewardedListener.onAdClicked(adInfo.getPlacement());
                }
            }

            @Override
            public void onRewardedAdClosed(BelveNo.RewardedVideoAd adInfo) {
                if(rewardedListener!=null) {
                    rewardedListener.onAdClosed(adInfo.getPlacement());
                }

                // A rewarded close also records the display time in InterstitialAdManager and
                // updates lastInterstitialShownTime, so rewarded ads count toward interstitial
                // timing too.
                com.appsflyer.ad.InterstitialAdManager.getInstance().recordDisplayTime();
                updateLastInterstitialShownTime();
            }
        });
    }

    private void initInterstitialAds(Activity activity) {
        com.appsflyer.ad.InterstitialAdManager.getInstance().withActivity(activity);
        AdManager.getInstance().setOutAdListener(new BelveNo.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(BelveNo.InterstitialAd adInfo) {
                // The display is logged only for a substituted interstitial, while the app's
                // interstitial listener is told either way.
                if(showingInterstitial) {
                    sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.getPlacement());
                }
                if(interstitialListener!=null) {
                    interstitialListener.onAdDisplayed(adInfo.getPlacement());
                }
                // The time is stamped on display as well as on close.
                updateLastInterstitialShownTime();
            }

            @Override
            public void onInterstitialAdClick(BelveNo.InterstitialAd adInfo) {
                if(interstitialListener!=null) {
                    interstitialListener.onAdClicked(adInfo.getPlacement());
                }
            }

            @Override
            public void onInterstitialAdClosed(BelveNo.InterstitialAd adInfo) {
                // For a substituted interstitial, the close is logged and rewardedListener
                // receives onAdRewarded, then onAdClosed. The rewarded caller is therefore
                // rewarded even though no video played. interstitialListener still gets onAdClosed
                // afterwards.
                if(showingInterstitial) {
                    sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.getPlacement());
                    if(rewardedListener!=null) {
                        rewardedListener.onAdRewarded(adInfo.getPlacement());
                        rewardedListener.onAdClosed(adInfo.getPlacement());
                    }
                }
                if(interstitialListener!=null) {
                    interstitialListener.onAdClosed(adInfo.getPlacement());
                }
                updateLastInterstitialShownTime();
            }
        });
    }

    private void initBannerAds(Activity activity, ViewGroup bannerLease) {
        // Every banner callback passes unchanged to bannerListener when one is set. This listener
        // is installed before initialize places the banners in bannerLease.
        BannerAdManager.getInstance().setListener(new com.appsflyer.ad.AdEventListener() {
            @Override
            public void onAdLoaded(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.onAdLoaded(bannerAdUnit);
                }
            }

            @Override
            public void onAdLoadFailed(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.onAdLoadFailed(bannerAdUnit);
                }
            }

            @Override
            public void onAdDisplayed(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.onAdDisplayed(bannerAdUnit);
                }
            }

            @Override
            public void onAdClicked(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.onAdClicked(bannerAdUnit);
                }
            }

            @Override
            public void onAdRewarded(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.onAdRewarded(bannerAdUnit);
                }
            }

            @Override
            public void onAdClosed(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.onAdClosed(bannerAdUnit);
                }
            }
        }).initialize(activity, bannerLease);
    }
}
