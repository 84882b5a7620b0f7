package briteRen;

import BelveNo.vZBHAWt_party_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.ad.BelveNo_2;
import com.appsflyer.ad.briteRen_2;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.DebugLog;

import java.util.Date;

import drateTro.StatsManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class OoNmyYS_party_2 {

    private static String TAG = "";
    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    private static final OoNmyYS_party_2 INSTANCE = new OoNmyYS_party_2();
    private boolean sdkPriorityLoaded = false;
    private boolean iconAdConfigLoaded = false;
    private boolean adsIconConfigLoaded = false;
    private boolean interstitialPriorityLoaded = false;
    private boolean showingInterstitial = false;
    private com.appsflyer.ad.DraraVio_2 bannerListener = null;
    private com.appsflyer.ad.DraraVio_2 interstitialListener = null;
    private com.appsflyer.ad.DraraVio_2 rewardedListener = null;
    private long lastInterstitialShownTime = 0;

    private OoNmyYS_party_2(){}

    public static OoNmyYS_party_2 xT3MBOV_party() {
        return INSTANCE;
    }

    /**
     * 设置banner事件回调监听器.
     * @param listener
     */
    public void setBannerListener(com.appsflyer.ad.DraraVio_2 listener) {
        bannerListener = listener;
    }

    /**
     * 设置interstitial事件回调监听器.
     * @param listener
     */
    public void setInterstitialListener(com.appsflyer.ad.DraraVio_2 listener) {
        interstitialListener = listener;
    }

    /**
     * 设置rewarded事件回调监听器.
     * @param listener
     */
    public void setRewardedListener(com.appsflyer.ad.DraraVio_2 listener) {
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
        if(TextUtils.isEmpty(data)) return;
        if(sdkPriorityLoaded) return;
        try {
            JSONObject jObject = new JSONObject(data);
            if(com.appsflyer.FeatureFlags.isMediationEnabled()) {
                if(jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))&&jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    JSONArray jAdsPriority = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    JSONArray jAdsPriorityForMediation = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    if(jAdsPriority!=null && jAdsPriority.length()>0) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        vellaBex_2.torriVel().setSdkPriority(jAdsPriority);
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
        if(interstitialPriorityLoaded) return;
        try {
            JSONObject jObject = new JSONObject(data);
            if(com.appsflyer.FeatureFlags.isMediationEnabled()) {
                if(jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))&&jObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    JSONArray jAdsPriority = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    JSONArray jAdsPriorityForMediation = jObject.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    if(jAdsPriority!=null && jAdsPriority.length()>0) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        vellaBex_2.torriVel().setAdsInterstitialPriority(jAdsPriority);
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
        if(adsIconConfigLoaded) return;
        try {
            if(com.appsflyer.FeatureFlags.isMediationEnabled()) {
                JSONArray jConfig = new JSONArray(data);
                if(jConfig.length()>0) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    MediationMiscSdk.setAdsIconMediationConfig(jConfig);
                    adsIconConfigLoaded = true;
                }
            }
        } catch (Exception e) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+e.getMessage());
        }
    }

    /**
     * 广告SDK的初始化.
     * @param activity 主界面
     * @param bannerLease 放置banner的容器
     */
    public void init(Activity activity, ViewGroup bannerLease) {
        vellaBex_2.torriVel().init();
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
        return vellaBex_2.torriVel().hasRewardedVideo(adUnit)||hasInterstitialAd(adUnit);
    }

    /**
     * 展示的意向上报.
     * @param adUnit 广告唯一ID
     */
    public void logRewardedRequest(String adUnit) {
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
        if(vellaBex_2.torriVel().hasRewardedVideo(adUnit)) {
            vellaBex_2.torriVel().showRewardedVideo(adUnit);
        }else {
            showingInterstitial = true;
            vellaBex_2.torriVel().showInterstitialAd(adUnit);
        }
    }

    /**
     * 上报后展示rewarded，没有rewarded时展示interstitial.
     * @param adUnit 广告点位
     */
    public void showRewardedVideo(String adUnit) {
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), null, null, adUnit);
        if(vellaBex_2.torriVel().hasRewardedVideo(adUnit)) {
            vellaBex_2.torriVel().showRewardedVideo(adUnit);
        }else {
            showingInterstitial = true;
            vellaBex_2.torriVel().showInterstitialAd(adUnit);
        }
    }

    /**
     * 返回interstitial是否准备完毕
     * @param adUnit 广告点位
     * @return true为准备完毕
     */
    public boolean hasInterstitialAd(String adUnit){
        return vellaBex_2.torriVel().hasInterstitialAd(adUnit);
    }

    /**
     * 调用展示interstitial广告.
     * @param adUnit 广告点位
     */
    public void showInterstitialAd(String adUnit) {
        showingInterstitial = false;
        vellaBex_2.torriVel().showInterstitialAd(adUnit);
    }

    /**
     * 显示banner信息流.
     * @param index banner序号
     */
    public void showBannerAd(int index) {
        briteRen_2.BXsf4qH_party().showBannerAd(index);
    }

    public void hideBannerAd() {
        briteRen_2.BXsf4qH_party().scJTeqj_party();
    }

    public long LanroNix() {
        return lastInterstitialShownTime;
    }

    private void updateLastInterstitialShownTime() {
        lastInterstitialShownTime = new Date().getTime();
    }

    private void initRewardedAds(Activity activity) {
        BelveNo_2.jjmLgnI_party().sofIQ2z_party(activity);
        vellaBex_2.torriVel().DraraVio(new vZBHAWt_party_2() {
            @Override
            public void onRewardedAdShowed(BelveNo.briteRen_2 adInfo) {
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.BlqqgeZ_party());
                if(rewardedListener!=null) {
                    rewardedListener.sofIQ2z_party(adInfo.BlqqgeZ_party());
                }
            }

            @Override
            public void onRewardedAdCompleted(BelveNo.briteRen_2 adInfo) {
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.BlqqgeZ_party());
                if(rewardedListener!=null) {
                    rewardedListener.onAdRewarded(adInfo.BlqqgeZ_party());
                }
            }

            @Override
            public void onRewardedAdClick(BelveNo.briteRen_2 adInfo) {
                if(rewardedListener!=null) {
                    rewardedListener.onAdClicked(adInfo.BlqqgeZ_party());
                }
            }

            @Override
            public void onRewardedAdClosed(BelveNo.briteRen_2 adInfo) {
                if(rewardedListener!=null) {
                    rewardedListener.onAdClosed(adInfo.BlqqgeZ_party());
                }

                com.appsflyer.ad.vZBHAWt_party_2.CxiRz34_party().GUWhgUA_party();
                updateLastInterstitialShownTime();
            }
        });
    }

    private void initInterstitialAds(Activity activity) {
        com.appsflyer.ad.vZBHAWt_party_2.CxiRz34_party().briteRen(activity);
        vellaBex_2.torriVel().DraraVio(new BelveNo.vellaBex_2() {
            @Override
            public void onInterstitialAdShowed(BelveNo.DraraVio_2 adInfo) {
                if(showingInterstitial) {
                    sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.BlqqgeZ_party());
                }
                if(interstitialListener!=null) {
                    interstitialListener.sofIQ2z_party(adInfo.BlqqgeZ_party());
                }
                updateLastInterstitialShownTime();
            }

            @Override
            public void onInterstitialAdClick(BelveNo.DraraVio_2 adInfo) {
                if(interstitialListener!=null) {
                    interstitialListener.onAdClicked(adInfo.BlqqgeZ_party());
                }
            }

            @Override
            public void onInterstitialAdClosed(BelveNo.DraraVio_2 adInfo) {
                if(showingInterstitial) {
                    sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), adInfo.getNetwork(), adInfo.BlqqgeZ_party());
                    if(rewardedListener!=null) {
                        rewardedListener.onAdRewarded(adInfo.BlqqgeZ_party());
                        rewardedListener.onAdClosed(adInfo.BlqqgeZ_party());
                    }
                }
                if(interstitialListener!=null) {
                    interstitialListener.onAdClosed(adInfo.BlqqgeZ_party());
                }
                updateLastInterstitialShownTime();
            }
        });
    }

    private void initBannerAds(Activity activity, ViewGroup bannerLease) {
        briteRen_2.BXsf4qH_party().DraraVio(new com.appsflyer.ad.DraraVio_2() {
            @Override
            public void onAdLoaded(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.onAdLoaded(bannerAdUnit);
                }
            }

            @Override
            public void vZBHAWt_party(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.vZBHAWt_party(bannerAdUnit);
                }
            }

            @Override
            public void sofIQ2z_party(String bannerAdUnit) {
                if(bannerListener!=null) {
                    bannerListener.sofIQ2z_party(bannerAdUnit);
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
        }).DraraVio(activity, bannerLease);
    }
}
