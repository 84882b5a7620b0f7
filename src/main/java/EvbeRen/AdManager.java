/*
 * Keeps one shared manager that turns a JSON ad configuration into IconAdController entries keyed
 * by ad id, each with its AdInfo and FrequencyLimiter. parseAds must run before the other calls,
 * because findAd returns null for ids not yet parsed, and every public method then does nothing.
 * showAd consults the limiter, shows the icon and caches an AdHolder for one ad type; hideIconAd
 * reverses both. The report methods log through StatsManager and pass a small JSON summary to the
 * optional callback.
 */
package EvbeRen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import drateTro.StatsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析广告配置内容，生成广告实例，负责广告的展示、隐藏以及事件上报
 */
public class AdManager {
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Only parseAds adds entries and nothing removes them, so parsing again updates the existing
     * controllers in place.
     */
    private Map<String, IconAdController> adsById;
    private Map<String, AdHolder> activeHolders;

    private syta79t_party.NewbyearListener callback;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private AdManager() {
        adsById = new HashMap<>();
        activeHolders = new HashMap<>();
    }

    /**
     * Returns the live map, so callers see and can change the same entries this class uses.
     */
    public Map<String, AdHolder> getActiveHolders() {
        return activeHolders;
    }

    private IconAdController findAd(String id) {
        if (adsById.containsKey(id)) {
            return adsById.get(id);
        }
        return null;
    }

    /**
     * The opt* lookups do not throw, so a JSONException can only come from parsing content itself;
     * in that case nothing is changed.
     */
    public void parseAds(String content) {
        // Raw content is logged only in debuggable builds.
        if (com.appsflyer.ad.SdkBridge.isDebuggable(com.appsflyer.ad.SdkBridge.getContext())) {
            Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), content);
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONObject config = jsonObject.optJSONObject(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            if (config != null) {
                JSONArray ads = config.optJSONArray(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                if (ads != null) {
                    for (int i = 0; i < ads.length(); i++) {
                        JSONObject obj = ads.optJSONObject(i);
                        if (obj != null) {
                            String id = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                            // Entries without an id are skipped; if an id appears twice, the later
                            // entry overwrites the fields set by the earlier one.
                            if (!TextUtils.isEmpty(id)) {
                                IconAdController ad = findAd(id);
                                if (ad == null) {
                                    ad = new IconAdController();
                                    adsById.put(id, ad);
                                }
                                String title = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
                                String subtitle = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
                                String type = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                                String action = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                        DraraVio.XorUtil.xorString(new byte[]{}, ""));
                                String url = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
                                // 特定跳转方式下，把url中的占位符替换为设备广告ID
                                if (TextUtils.equals(action, DraraVio.XorUtil.xorString(new byte[]{}, "")) && !TextUtils.isEmpty(url)) {
                                    url = url.replace(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                                            StatsManager.getIDFA());
                                }
                                String extra = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
                                // Absent numeric keys become -1 and are passed on to the limiter
                                // as -1.
                                long cd = obj.optLong(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1);
                                long interval = obj.optLong(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1);
                                int maxCount = obj.optInt(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1);

                                // The AdInfo is reused and every field is overwritten, so a key
                                // missing from a later config resets that field to its default
                                // rather than keeping the old value; for example, dropping the
                                // countdown key sets countdownSeconds to -1.
                                if (ad.adInfo == null) {
                                    ad.adInfo = new AdInfo();
                                }
                                ad.adInfo.id = id;
                                ad.adInfo.title = title;
                                ad.adInfo.iconUrl = subtitle;
                                ad.adInfo.type = type;
                                ad.adInfo.action = action;
                                ad.adInfo.url = url;
                                ad.adInfo.appPackage = extra;

                                ad.adInfo.countdownSeconds = cd;
                                ad.adInfo.intervalSeconds = interval;
                                ad.adInfo.dailyMax = maxCount;

                                // One limiter per id, built with the id so its counts belong to
                                // that ad.
                                if (ad.limiter == null) {
                                    ad.limiter = new FrequencyLimiter(com.appsflyer.ad.SdkBridge.getContext(), id);
                                }
                                // The new-day reset runs before the config limits are applied.
                                if (com.appsflyer.ad.SdkBridge.getIsNewDay()) {
                                    ad.limiter.onNewDay();
                                }
                                ad.limiter.setConfigDailyMax(ad.adInfo.dailyMax);
                                // The long interval is narrowed to int; values outside the int
                                // range wrap.
                                ad.limiter.setConfigTimeInterval((int) ad.adInfo.intervalSeconds);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 显示广告，允许展示时创建对应的holder
    public void showAd(Activity activity, String id, int x, int y, int width, int height) {
        // Unknown ids, a missing limiter or a refusal from canShowAd leave everything unchanged;
        // otherwise the icon is shown before the holder is added.
        IconAdController ad = findAd(id);
        if (ad != null && ad.limiter != null && ad.limiter.canShowAd()) {
            ad.showIcon(activity, x, y, width, height);
            addHolder(activity, id);
        }
    }

    // 为指定类型的广告创建封装广告的holder并缓存
    private void addHolder(Activity activity, String id) {
        IconAdController ad = findAd(id);
        // Holders exist only for one type and one per id, so a repeated show keeps the first
        // holder instead of replacing it.
        if (ad != null && TextUtils.equals(ad.adInfo.type, DraraVio.XorUtil.xorString(new byte[]{}, "")) && !activeHolders.containsKey(ad.adInfo.id)) {
            AdHolder view = new AdHolder(activity, ad.adInfo);
            activeHolders.put(ad.adInfo.id, view);
        }
    }

    // 移除掉指定广告的广告holder类
    private void removeHolder(String id) {
        IconAdController ad = findAd(id);
        // Only the map entry is dropped here; the holder's recycle is not called.
        if (ad != null && TextUtils.equals(ad.adInfo.type, DraraVio.XorUtil.xorString(new byte[]{}, "")) && activeHolders.containsKey(ad.adInfo.id)) {
            activeHolders.remove(ad.adInfo.id);
        }
    }

    // 隐藏icon广告
    public void hideIconAd(String id) {
        IconAdController ad = findAd(id);
        if (ad != null) {
            ad.hideIconAd();
            removeHolder(id);
        }
    }

    // 通知广告触发打开事件
    public void openInteractive(String id) {
        IconAdController ad = findAd(id);
        if (ad != null) {
            ad.showAd();
        }
    }

    // 关闭广告
    public void dismissAd(String id) {
        IconAdController ad = findAd(id);
        if (ad != null) {
            ad.hideAd();
        }
    }

    public void setCallback(syta79t_party.NewbyearListener callback) {
        this.callback = callback;
    }

    // 上报show数据
    public void reportShow(IconAdController ad) {
        // The StatsManager log is written even when no callback is set; the callback receives the
        // JSON only when one exists.
        if (ad != null && ad.adInfo != null) {
            logAd(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    ad.adInfo.id, DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), 0, "", "",
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), ad.adInfo.id);
            if (callback != null) {
                String json = buildJson(ad.adInfo, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                callback.onShow(json);
            }
        }
    }

    // 上报click事件
    public void reportClick(IconAdController ad) {
        if (ad != null && ad.adInfo != null) {
            logAd(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    ad.adInfo.id, DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), 0, "", "",
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), ad.adInfo.id);
            if (callback != null) {
                String json = buildJson(ad.adInfo, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                callback.onClick(json);
            }
        }
    }

    // 上报激励信息
    public void reportReward(IconAdController ad) {
        // Reward and close only notify the callback and write no StatsManager log.
        if (callback != null && ad != null && ad.adInfo != null) {
            String json = buildJson(ad.adInfo, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            callback.onReward(json);
        }
    }

    // 上报关闭信息
    public void reportClose(IconAdController ad) {
        if (callback != null && ad != null && ad.adInfo != null) {
            String json = buildJson(ad.adInfo, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            callback.onClose(json);
        }
    }

    // 封装广告数据信息，变成json格式
    private String buildJson(AdInfo ad, String type) {
        // putOpt leaves out a key whose value is null, so a null id or type simply omits that
        // field; a null ad or a failure returns the fallback string instead.
        if (ad != null) {
            try {
                JSONObject json = new JSONObject();
                json.putOpt(DraraVio.XorUtil.xorString(new byte[]{}, ""), ad.id);
                json.putOpt(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, ""));
                json.putOpt(DraraVio.XorUtil.xorString(new byte[]{}, ""), ad.type);
                json.putOpt(DraraVio.XorUtil.xorString(new byte[]{}, ""), type);
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    private void logAd(String event, String category, String adId, String source, String format,
                                        double value, String extra1, String extra2, String network, String placement) {
        // Passes every argument unchanged to StatsManager.logAd.
        StatsManager.logAd(event, category, adId, source, format, value, extra1, extra2, network, placement);
    }
}
