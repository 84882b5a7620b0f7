/*
 * Keeps ordered lists of rewarded-video and interstitial ad objects, picks which one to show on
 * each request, and forwards their events to optional external listeners. The lists start empty;
 * init fills each with one default AppsFlyer ad, and the setSdkPriority and
 * setAdsInterstitialPriority methods rebuild them from server-style configuration records carrying
 * a type, a total limit and a loop limit. On a show request the first ad whose canShowAd is true
 * is shown. Otherwise the first ready ad is shown, and failing that the SDK's own manager. Loop
 * counters on every ad are reset when a show pass asks for it, and again when the shown ad is
 * closed. While a list is empty, readiness checks and show calls go straight to the SDK managers.
 */
package briteRen;

import BelveNo.RewardedVideoAd;
import BelveNo.RewardedVideoAdListener;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ad.RewardedVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告管理，支持视频/插页广告多类型轮询和策略管理。
 */
public class AdManager {

    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static AdManager instance = null;

    /**
     * External video listener that videoListener forwards to; while it is null, events are
     * dropped, but the loop reset on close still happens.
     */
    private RewardedVideoAdListener outVideoAdListener;
    /**
     * External interstitial listener, forwarded to by interstitialListener under the same null
     * rule as the video one.
     */
    private BelveNo.InterstitialAdListener outInterstitialAdListener;
    /**
     * Log tag used by the verbose logging in the priority setters.
     */
    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * 视频广告列表
     */
    private List<RewardedVideoAd> videoAds = null;
    /**
     * 是否需要视频循环重置
     */
    private boolean needVideoLoopReset = false;

    /**
     * 插页广告列表
     */
    private List<BelveNo.InterstitialAd> interstitialAds = null;
    /**
     * 是否需要插页循环重置
     */
    private boolean needInterstitialLoopReset = false;

    /**
     * Both lists are created empty here, so has and show calls fall through to the SDK managers
     * until init or a priority setter adds ads.
     */
    private AdManager() {
        videoAds = new ArrayList<>();
        // Every video ad built by this class gets this one shared listener, so the external
        // listener can be swapped at any time without touching the ads.
        videoListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedAdShowed(RewardedVideoAd videoAd) {
                if(getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdShowed(videoAd);
                }
            }

            @Override
            public void onRewardedAdCompleted(RewardedVideoAd videoAd) {
                if(getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdCompleted(videoAd);
                }
            }

            @Override
            public void onRewardedAdClick(RewardedVideoAd videoAd) {
                if(getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdClick(videoAd);
                }
            }

            @Override
            public void onRewardedAdClosed(RewardedVideoAd videoAd) {
                if(getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdClosed(videoAd);
                }
                // Runs after the external callback, so the outer code sees the close before the
                // loop counters are cleared; it only clears them if the last show pass set
                // needVideoLoopReset.
                resetVideoLoopCounts();
            }
        };
        interstitialAds = new ArrayList<>();
        // Shared interstitial listener with the same forward-then-reset pattern; unlike the video
        // listener it has no completed callback.
        interstitialListener = new BelveNo.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(BelveNo.InterstitialAd interstitialAd) {
                if(getOutInterstitialAdListener() != null){
                    getOutInterstitialAdListener().onInterstitialAdShowed(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdClick(BelveNo.InterstitialAd interstitialAd) {
                if(getOutInterstitialAdListener() != null){
                    getOutInterstitialAdListener().onInterstitialAdClick(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelveNo.InterstitialAd interstitialAd) {
                if(getOutInterstitialAdListener() != null){
                    getOutInterstitialAdListener().onInterstitialAdClosed(interstitialAd);
                }
                // Resets interstitial loop counts only when the last showInterstitialAd call set
                // needInterstitialLoopReset.
                resetInterstitialLoopCounts();
            }
        };
    }

    /**
     * 获取单例对象
     */
    public static AdManager getInstance() {
        // Lazy creation on first use; later calls return the same object, so its lists and flags
        // are shared by all callers.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * 初始化默认的视频和插页广告
     */
    public void init(){
        // Clearing first makes repeated init calls leave exactly one default video ad instead of
        // adding duplicates; no total or loop limit is set on it.
        videoAds.clear();
        // Built with the context from SdkBridge and a fixed type string, then wired to the shared
        // listener before it joins the list.
        GalvaTor.AppsFlyerRewarded videoAd = new GalvaTor.AppsFlyerRewarded(com.appsflyer.ad.SdkBridge.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
        videoAd.setAdListener(videoListener);
        videoAds.add(videoAd);

        // Same reset-and-add for interstitials, so after init each list holds exactly one entry.
        interstitialAds.clear();
        GalvaTor.AppsFlyerInterstitial interstitialAd = new GalvaTor.AppsFlyerInterstitial(com.appsflyer.ad.SdkBridge.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
        interstitialAd.setAdListener(interstitialListener);
        interstitialAds.add(interstitialAd);
    }

    /**
     * 设置外部视频广告监听
     */
    public void setOutAdListener(RewardedVideoAdListener listener) {
        this.outVideoAdListener = listener;
    }

    /**
     * 获取外部视频广告监听
     */
    public RewardedVideoAdListener getOutVideoAdListener() {
        return outVideoAdListener;
    }

    /**
     * 设置外部插页广告监听
     */
    public void setOutAdListener(BelveNo.InterstitialAdListener listener) {
        this.outInterstitialAdListener = listener;
    }

    /**
     * 获取外部插页广告监听
     */
    public BelveNo.InterstitialAdListener getOutInterstitialAdListener() {
        return outInterstitialAdListener;
    }

    /**
     * 根据配置列表设置视频广告及其优先级、循环次数，配置为空或出错时使用默认广告
     */
    public void setSdkPriority(List<Map<String, Object>> list) {
        // Entry log for the list-based configuration path.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        try {
            // Only a non-null, non-empty list replaces the current ads; null or empty input falls
            // to the else branch and installs one default ad.
            if (list != null && list.size() > 0) {
                videoAds.clear();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> adMap = list.get(i);
                    String type = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    // Limits default to -1, so a record with no usable value still yields an ad
                    // with -1 passed to setTotalLimit and setLoopLimit.
                    int priority = -1;
                    int loopCount = -1;
                    try {
                        // A type value that is not a String throws ClassCastException here; the
                        // inner catch then keeps the initial type and leaves both limits at -1,
                        // because they are read afterwards.
                        type = (String) adMap.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        Object priorityString = adMap.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        if (priorityString != null) {
                            String priorityText = priorityString.toString();
                            try {
                                // Parsing through double accepts values like "3", "3.0" or a
                                // Double object; the int cast drops the fraction toward zero, so
                                // "2.7" becomes 2, and non-numeric text drops back to -1.
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception e) {
                                priority = -1;
                            }
                        }
                        Object loopString = adMap.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        if (loopString != null) {
                            String loopText = loopString.toString();
                            try {
                                // Loop count goes through the same double-then-int path, so "5.9"
                                // gives 5 and "abc" gives -1.
                                loopCount = (int) Double.parseDouble(loopText);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+type+DraraVio.XorUtil.xorString(new byte[]{}, "")+priority+DraraVio.XorUtil.xorString(new byte[]{}, "")+loopCount);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // The first type string picks AppsFlyerRewarded, the second picks
                    // MediationRewarded, and any other type also yields AppsFlyerRewarded, so
                    // every record adds exactly one ad in list order.
                    if(TextUtils.equals(type, DraraVio.XorUtil.xorString(new byte[]{}, ""))){
                        RewardedVideoAd videoAd = new GalvaTor.AppsFlyerRewarded(com.appsflyer.ad.SdkBridge.getContext(), type);
                        // The parsed priority value is passed as the total limit, not used to
                        // sort; list position alone decides the order in which showRewardedVideo
                        // tries the ads.
                        videoAd.setTotalLimit(priority);
                        videoAd.setLoopLimit(loopCount);
                        videoAd.setAdListener(videoListener);
                        videoAds.add(videoAd);
                    } else if(TextUtils.equals(type, DraraVio.XorUtil.xorString(new byte[]{}, ""))){
                        RewardedVideoAd videoAd = new GalvaTor.MediationRewarded(com.appsflyer.ad.SdkBridge.getContext(), type);
                        videoAd.setTotalLimit(priority);
                        videoAd.setLoopLimit(loopCount);
                        videoAd.setAdListener(videoListener);
                        videoAds.add(videoAd);
                    } else {
                        // Unknown types still get an AppsFlyerRewarded that is given the raw type
                        // string, so a mistyped record is not skipped.
                        RewardedVideoAd videoAd = new GalvaTor.AppsFlyerRewarded(com.appsflyer.ad.SdkBridge.getContext(), type);
                        videoAd.setTotalLimit(priority);
                        videoAd.setLoopLimit(loopCount);
                        videoAd.setAdListener(videoListener);
                        videoAds.add(videoAd);
                    }
                }
            } else {
                // Null or empty configuration resets to a single default ad with no limits set,
                // matching init.
                videoAds.clear();
                GalvaTor.AppsFlyerRewarded videoAd = new GalvaTor.AppsFlyerRewarded(com.appsflyer.ad.SdkBridge.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                videoAd.setAdListener(videoListener);
                videoAds.add(videoAd);
            }
        } catch (Exception e) {
            // Reached when something outside the per-record catch throws, such as an ad
            // constructor or setter; any partly built list is discarded for the single default ad.
            videoAds.clear();
            GalvaTor.AppsFlyerRewarded videoAd = new GalvaTor.AppsFlyerRewarded(com.appsflyer.ad.SdkBridge.getContext(),DraraVio.XorUtil.xorString(new byte[]{}, ""));
            videoAd.setAdListener(videoListener);
            videoAds.add(videoAd);
        }
        // Runs after the list is rebuilt, so the day-change notice reaches the freshly created ads
        // and not the discarded ones.
        if (isNewDay()) {
            if (videoAds != null && videoAds.size() > 0) {
                for (int i = 0; i < videoAds.size(); i++) {
                    RewardedVideoAd videoAd = videoAds.get(i);
                    videoAd.onNewDay();
                }
            }
        }
    }

    /**
     * 根据JSON配置设置视频广告列表
     */
    public void setSdkPriority(JSONArray array) {
        // JSON twin of the list-based setter; it follows the same parsing, type choice and
        // fallback rules.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        try {
            if (array != null && array.length() > 0) {
                videoAds.clear();
                for (int i = 0; i < array.length(); i++) {
                    // optJSONObject returns null for an entry that is not an object; map.opt then
                    // throws NullPointerException, which the inner catch absorbs, so that entry
                    // still produces an ad with default type and -1 limits.
                    JSONObject map = array.optJSONObject(i);
                    String type = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try {
                        // JSONObject.opt returns null for a missing key, and casting null to
                        // String is allowed, so a missing type leaves type null rather than
                        // throwing.
                        type = (String) map.opt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        Object priorityString = map.opt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        if (priorityString != null) {
                            String priorityText = priorityString.toString();
                            try {
                                // A JSON number such as 2 or 2.5 is turned into text first, so
                                // both are accepted and 2.5 truncates to 2.
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception e) {
                                priority = -1;
                            }
                        }
                        Object loopString = map.opt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        if (loopString != null) {
                            String loopText = loopString.toString();
                            try {
                                loopCount = (int) Double.parseDouble(loopText);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+type+DraraVio.XorUtil.xorString(new byte[]{}, "")+priority+DraraVio.XorUtil.xorString(new byte[]{}, "")+loopCount);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    if(TextUtils.equals(type, DraraVio.XorUtil.xorString(new byte[]{}, ""))){
                        RewardedVideoAd videoAd = new GalvaTor.AppsFlyerRewarded(com.appsflyer.ad.SdkBridge.getContext(), type);
                        videoAd.setTotalLimit(priority);
                        videoAd.setLoopLimit(loopCount);
                        videoAd.setAdListener(videoListener);
                        videoAds.add(videoAd);
                    } else if(TextUtils.equals(type, DraraVio.XorUtil.xorString(new byte[]{}, ""))){
                        RewardedVideoAd videoAd = new GalvaTor.MediationRewarded(com.appsflyer.ad.SdkBridge.getContext(), type);
                        videoAd.setTotalLimit(priority);
                        videoAd.setLoopLimit(loopCount);
                        videoAd.setAdListener(videoListener);
                        videoAds.add(videoAd);
                    } else {
                        RewardedVideoAd videoAd = new GalvaTor.AppsFlyerRewarded(com.appsflyer.ad.SdkBridge.getContext(), type);
                        videoAd.setTotalLimit(priority);
                        videoAd.setLoopLimit(loopCount);
                        videoAd.setAdListener(videoListener);
                        videoAds.add(videoAd);
                    }
                }
            } else {
                // Empty or null array: the list is reset to one default AppsFlyerRewarded with no
                // limits.
                videoAds.clear();
                GalvaTor.AppsFlyerRewarded videoAd = new GalvaTor.AppsFlyerRewarded(
                        com.appsflyer.ad.SdkBridge.getContext(),DraraVio.XorUtil.xorString(new byte[]{}, ""));
                videoAd.setAdListener(videoListener);
                videoAds.add(videoAd);
            }
        } catch (Exception e) {
            videoAds.clear();
            GalvaTor.AppsFlyerRewarded videoAd = new GalvaTor.AppsFlyerRewarded(
                    com.appsflyer.ad.SdkBridge.getContext(),DraraVio.XorUtil.xorString(new byte[]{}, ""));
            videoAd.setAdListener(videoListener);
            videoAds.add(videoAd);
        }
        // Day-change handling for the JSON path, again applied to the new list only.
        if (isNewDay()) {
            if (videoAds != null && videoAds.size() > 0) {
                for (int i = 0; i < videoAds.size(); i++) {
                    RewardedVideoAd videoAd = videoAds.get(i);
                    videoAd.onNewDay();
                }
            }
        }
    }


    /**
     * 根据JSON配置设置插页广告列表
     */
    public void setAdsInterstitialPriority(JSONArray array) {
        // Interstitial configuration exists only in this JSON form; it mirrors the video setter
        // but builds AppsFlyerInterstitial or MediationInterstitial objects and fills
        // interstitialAds.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        try {
            if (array != null && array.length() > 0) {
                interstitialAds.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject map = array.optJSONObject(i);
                    String type = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try {
                        type = (String) map.opt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        Object priorityString = map.opt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        if (priorityString != null) {
                            String priorityText = priorityString.toString();
                            try {
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception e) {
                                priority = -1;
                            }
                        }
                        Object loopString = map.opt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        if (loopString != null) {
                            String loopText = loopString.toString();
                            try {
                                loopCount = (int) Double.parseDouble(loopText);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+type+DraraVio.XorUtil.xorString(new byte[]{}, "")+priority+DraraVio.XorUtil.xorString(new byte[]{}, "")+loopCount);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // Two type strings choose the ad class, and any other value falls back to
                    // AppsFlyerInterstitial, so every entry adds one interstitial.
                    if(TextUtils.equals(type, DraraVio.XorUtil.xorString(new byte[]{}, ""))){
                        BelveNo.InterstitialAd interstitialAd = new GalvaTor.AppsFlyerInterstitial(
                                com.appsflyer.ad.SdkBridge.getContext(), type);
                        // As with videos, the parsed priority goes to setTotalLimit and order
                        // comes from position in the array.
                        interstitialAd.setTotalLimit(priority);
                        interstitialAd.setLoopLimit(loopCount);
                        interstitialAd.setAdListener(interstitialListener);
                        interstitialAds.add(interstitialAd);
                    } else if(TextUtils.equals(type, DraraVio.XorUtil.xorString(new byte[]{}, ""))){
                        BelveNo.InterstitialAd interstitialAd = new GalvaTor.MediationInterstitial(
                                com.appsflyer.ad.SdkBridge.getContext(), type);
                        interstitialAd.setTotalLimit(priority);
                        interstitialAd.setLoopLimit(loopCount);
                        interstitialAd.setAdListener(interstitialListener);
                        interstitialAds.add(interstitialAd);
                    } else {
                        BelveNo.InterstitialAd interstitialAd = new GalvaTor.AppsFlyerInterstitial(
                                com.appsflyer.ad.SdkBridge.getContext(), type);
                        interstitialAd.setTotalLimit(priority);
                        interstitialAd.setLoopLimit(loopCount);
                        interstitialAd.setAdListener(interstitialListener);
                        interstitialAds.add(interstitialAd);
                    }
                }
            } else {
                interstitialAds.clear();
                GalvaTor.AppsFlyerInterstitial interstitialAd = new GalvaTor.AppsFlyerInterstitial(
                        com.appsflyer.ad.SdkBridge.getContext(),DraraVio.XorUtil.xorString(new byte[]{}, ""));
                interstitialAd.setAdListener(interstitialListener);
                interstitialAds.add(interstitialAd);
            }
        } catch (Exception e) {
            // Any failure outside the per-entry catch leaves exactly one default interstitial.
            interstitialAds.clear();
            GalvaTor.AppsFlyerInterstitial interstitialAd = new GalvaTor.AppsFlyerInterstitial(
                    com.appsflyer.ad.SdkBridge.getContext(),DraraVio.XorUtil.xorString(new byte[]{}, ""));
            interstitialAd.setAdListener(interstitialListener);
            interstitialAds.add(interstitialAd);
        }
        // New-day notice for the rebuilt interstitial list.
        if (isNewDay()) {
            if (interstitialAds != null && interstitialAds.size() > 0) {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    BelveNo.InterstitialAd interstitialAd = interstitialAds.get(i);
                    interstitialAd.onNewDay();
                }
            }
        }
    }

    /**
     * 视频广告是否准备好，任一广告已加载即返回true
     */
    public boolean hasRewardedVideo(String scene) {
        // Limits and canShowAd play no part here; only isVideoReady is checked, so this can be
        // true even when the priority loop in showRewardedVideo would pass every ad over.
        boolean result = false;
        if(videoAds != null && videoAds.size() > 0){
            for(int i = 0; i < videoAds.size(); i++){
                // Once any ad is ready, the "|| result" keeps result true for the rest of the
                // loop, so the outcome is true exactly when at least one listed ad reports ready;
                // for instance not ready, ready, not ready gives true.
                if(videoAds.get(i).isVideoReady() || result){
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            // With no listed ads, readiness is answered by the SDK's RewardedVideoManager for the
            // given scene.
            result = RewardedVideoManager.getInstance().hasRewardedVideo(scene);
        }
        return result;
    }

    /**
     * 按优先级播放视频广告，都不可播放时回退到任一已就绪的广告
     */
    public void showRewardedVideo(String scene) {
        if(videoAds != null && videoAds.size() > 0){
            boolean show = false;
            boolean needReset = false;
            // A lone ad is shown only if ready, and needReset is set either way, so its loop
            // counter is cleared after every request.
            if(videoAds.size() == 1){
                RewardedVideoAd videoAd = videoAds.get(0);
                if (videoAd.isVideoReady()) {
                    videoAd.showVideoAd(scene);
                    show = true;
                }
                needReset = true;
            } else {
                int size = videoAds.size();
                for(int i = 0; i < size; i++){
                    RewardedVideoAd videoAd = videoAds.get(i);
                    // Ads are tried in list order and the first one whose canShowAd is true is
                    // shown, ending the loop.
                    if (videoAd.canShowAd()) {
                        // Showing the last ad while it reports isInLimitedLastTimes triggers a
                        // reset, so the next request starts again from the top of the list.
                        if(videoAd.isInLimitedLastTimes() && i == size - 1){
                            needReset = true;
                        }
                        videoAd.showVideoAd(scene);
                        show = true;
                        break;
                    } else {
                        // A skipped ad sets needReset if it is not limited or is the last entry;
                        // for example with three ads where the third is skipped too, needReset
                        // becomes true and no ad has been shown yet.
                        if(!videoAd.isLimited() || i == size - 1){
                            needReset = true;
                        }
                    }
                }
            }
            // When the priority pass shows nothing, the fallback ignores limits and takes the
            // first ready ad, or else hands the request to the SDK manager.
            if(!show){
                showRewardedVideoFallback(scene);
            }
            // The flag is recomputed on every call, so the reset done later in onRewardedAdClosed
            // reflects only the most recent show request.
            needVideoLoopReset = false;
            if(needReset){
                needVideoLoopReset = true;
                // Loop counts are reset right away and, because the flag stays set, once more when
                // the shown ad is closed.
                for(int k = 0; k < videoAds.size(); k++){
                    RewardedVideoAd videoAd2 = videoAds.get(k);
                    videoAd2.resetLoopCount();
                }
            }
        } else {
            // Empty list: showing is delegated to the SDK's RewardedVideoManager.
            RewardedVideoManager.getInstance().showRewardedVideo(scene);
        }
    }

    /**
     * 判断插页广告是否ready
     */
    public boolean hasInterstitialAd(String scene) {
        boolean result = false;
        if(interstitialAds != null && interstitialAds.size() > 0){
            for(int i = 0; i < interstitialAds.size(); i++) {
                // Same any-ready rule as hasRewardedVideo, using isAdReady on the interstitials.
                if (interstitialAds.get(i).isAdReady() || result) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            // With no listed interstitials, readiness comes from the SDK's InterstitialAdManager.
            result = com.appsflyer.ad.InterstitialAdManager.getInstance().hasInterstitialAd(scene);
        }
        return result;
    }

    /**
     * 播放插页广告
     */
    public void showInterstitialAd(String scene) {
        if(interstitialAds != null && interstitialAds.size() > 0){
            boolean show = false;
            boolean needReset = false;
            // Single interstitial: shown if ready, with a loop reset requested every time.
            if(interstitialAds.size() == 1){
                BelveNo.InterstitialAd interstitialAd = interstitialAds.get(0);
                if (interstitialAd.isAdReady()) {
                    interstitialAd.showAd(scene);
                    show = true;
                }
                needReset = true;
            } else {
                int size = interstitialAds.size();
                for(int i = 0; i < size; i++){
                    BelveNo.InterstitialAd interstitialAd = interstitialAds.get(i);
                    // Priority pass over interstitials in list order, stopping at the first one
                    // that canShowAd allows.
                    if (interstitialAd.canShowAd()) {
                        if(interstitialAd.isInLimitedLastTimes() && i == size - 1){
                            needReset = true;
                        }
                        interstitialAd.showAd(scene);
                        show = true;
                        break;
                    } else {
                        // Same reset rule as for videos: an unlimited skipped ad or reaching the
                        // last entry asks for a reset.
                        if(!interstitialAd.isLimited() || i == size - 1){
                            needReset = true;
                        }
                    }
                }
            }
            if(!show){
                showInterstitialFallback(scene);
            }
            // Recomputed on each call, so onInterstitialAdClosed resets counters only if this
            // latest pass requested it.
            needInterstitialLoopReset = false;
            if(needReset){
                needInterstitialLoopReset = true;
                for(int k = 0; k < interstitialAds.size(); k++){
                    BelveNo.InterstitialAd interstitialAd = interstitialAds.get(k);
                    interstitialAd.resetLoopCount();
                }
            }
        } else {
            // Empty list: showing is delegated to the SDK's InterstitialAdManager.
            com.appsflyer.ad.InterstitialAdManager.getInstance().showInterstitialAd(scene);
        }
    }

    /**
     * Day-change check read from SdkBridge; the priority setters call it after rebuilding their
     * lists.
     */
    private boolean isNewDay() {
        return com.appsflyer.ad.SdkBridge.getIsNewDay();
    }

    /**
     * fallback展示视频广告
     */
    private void showRewardedVideoFallback(String scene){
        // Only called from showRewardedVideo after the priority pass showed nothing; it picks the
        // first ready ad in list order regardless of limits.
        boolean needShow = false;
        if(videoAds != null && videoAds.size() > 0){
            for(int i = 0; i < videoAds.size(); i++){
                RewardedVideoAd videoAd = videoAds.get(i);
                if (videoAd.isVideoReady()) {
                    videoAd.showVideoAd(scene);
                    needShow = true;
                    break;
                }
            }
        }
        if(!needShow){
            // If no listed ad is ready, the SDK manager still gets the request, so a show call is
            // never silently dropped.
            RewardedVideoManager.getInstance().showRewardedVideo(scene);
        }
    }

    /**
     * fallback展示插页广告
     */
    private void showInterstitialFallback(String scene){
        // Interstitial counterpart: the first ready interstitial in list order, regardless of
        // limits.
        boolean needShow = false;
        if(interstitialAds != null && interstitialAds.size() > 0){
            for(int i = 0; i < interstitialAds.size(); i++){
                BelveNo.InterstitialAd interstitialAd = interstitialAds.get(i);
                if (interstitialAd.isAdReady()) {
                    interstitialAd.showAd(scene);
                    needShow = true;
                    break;
                }
            }
        }
        if(!needShow){
            // No ready interstitial in the list, so the request goes to the SDK's
            // InterstitialAdManager.
            com.appsflyer.ad.InterstitialAdManager.getInstance().showInterstitialAd(scene);
        }
    }

    /**
     * 视频重置loop
     */
    private void resetVideoLoopCounts(){
        // Does nothing unless the last showRewardedVideo call set the flag; it does not clear the
        // flag, so each later close also resets until the next show call recomputes it.
        if(needVideoLoopReset){
            if(videoAds != null && videoAds.size() > 0){
                for(int i = 0; i < videoAds.size(); i++){
                    RewardedVideoAd videoAd = videoAds.get(i);
                    videoAd.resetLoopCount();
                }
            }
        }
    }

    /**
     * 插页重置loop
     */
    private void resetInterstitialLoopCounts(){
        // Same flag rule for interstitials; the flag changes only in showInterstitialAd.
        if(needInterstitialLoopReset){
            if(interstitialAds != null && interstitialAds.size() > 0){
                for(int i = 0; i < interstitialAds.size(); i++){
                    BelveNo.InterstitialAd interstitialAd = interstitialAds.get(i);
                    interstitialAd.resetLoopCount();
                }
            }
        }
    }

    /**
     * Assigned once in the constructor and shared by every video ad this class creates, so all
     * video events pass through one forwarding point.
     */
    private RewardedVideoAdListener videoListener;

    /**
     * Shared interstitial listener, assigned once in the constructor and attached to every
     * interstitial this class creates.
     */
    private BelveNo.InterstitialAdListener interstitialListener;
}
