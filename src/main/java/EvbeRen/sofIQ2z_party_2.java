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
public class sofIQ2z_party_2 {
    private static final sofIQ2z_party_2 INSTANCE = new sofIQ2z_party_2();

    private Map<String, briteRen_2> adsById;
    private Map<String, vellaBex_2> activeHolders;

    private syta79t_party.vellaBex_2 callback;

    public static sofIQ2z_party_2 ZANPGDa_party() {
        return INSTANCE;
    }

    private sofIQ2z_party_2() {
        adsById = new HashMap<>();
        activeHolders = new HashMap<>();
    }

    public Map<String, vellaBex_2> jtKWWmg_party() {
        return activeHolders;
    }

    private briteRen_2 findAd(String id) {
        if (adsById.containsKey(id)) {
            return adsById.get(id);
        }
        return null;
    }

    public void parseAds(String content) {
        if (com.appsflyer.ad.vellaBex_2.OoNmyYS_party(com.appsflyer.ad.vellaBex_2.getContext())) {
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
                            if (!TextUtils.isEmpty(id)) {
                                briteRen_2 ad = findAd(id);
                                if (ad == null) {
                                    ad = new briteRen_2();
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
                                long cd = obj.optLong(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1);
                                long interval = obj.optLong(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1);
                                int maxCount = obj.optInt(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1);

                                if (ad.Qi67dZJ_party == null) {
                                    ad.Qi67dZJ_party = new GalvaTor_2();
                                }
                                ad.Qi67dZJ_party.id = id;
                                ad.Qi67dZJ_party.title = title;
                                ad.Qi67dZJ_party.WoWsD7c_party = subtitle;
                                ad.Qi67dZJ_party.type = type;
                                ad.Qi67dZJ_party.VHCHE5B_party = action;
                                ad.Qi67dZJ_party.url = url;
                                ad.Qi67dZJ_party.poFzAlM_party = extra;

                                ad.Qi67dZJ_party.KFqR1V5_party = cd;
                                ad.Qi67dZJ_party.iXh2W98_party = interval;
                                ad.Qi67dZJ_party.u2VTqU8_party = maxCount;

                                if (ad.PMdkJBR_party == null) {
                                    ad.PMdkJBR_party = new BelveNo_2(com.appsflyer.ad.vellaBex_2.getContext(), id);
                                }
                                if (com.appsflyer.ad.vellaBex_2.getIsNewDay()) {
                                    ad.PMdkJBR_party.onNewDay();
                                }
                                ad.PMdkJBR_party.setConfigDailyMax(ad.Qi67dZJ_party.u2VTqU8_party);
                                ad.PMdkJBR_party.setConfigTimeInterval((int) ad.Qi67dZJ_party.iXh2W98_party);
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
        briteRen_2 ad = findAd(id);
        if (ad != null && ad.PMdkJBR_party != null && ad.PMdkJBR_party.canShowAd()) {
            ad.DraraVio(activity, x, y, width, height);
            addHolder(activity, id);
        }
    }

    // 为指定类型的广告创建封装广告的holder并缓存
    private void addHolder(Activity activity, String id) {
        briteRen_2 ad = findAd(id);
        if (ad != null && TextUtils.equals(ad.Qi67dZJ_party.type, DraraVio.XorUtil.xorString(new byte[]{}, "")) && !activeHolders.containsKey(ad.Qi67dZJ_party.id)) {
            vellaBex_2 view = new vellaBex_2(activity, ad.Qi67dZJ_party);
            activeHolders.put(ad.Qi67dZJ_party.id, view);
        }
    }

    // 移除掉指定广告的广告holder类
    private void removeHolder(String id) {
        briteRen_2 ad = findAd(id);
        if (ad != null && TextUtils.equals(ad.Qi67dZJ_party.type, DraraVio.XorUtil.xorString(new byte[]{}, "")) && activeHolders.containsKey(ad.Qi67dZJ_party.id)) {
            activeHolders.remove(ad.Qi67dZJ_party.id);
        }
    }

    // 隐藏icon广告
    public void hideIconAd(String id) {
        briteRen_2 ad = findAd(id);
        if (ad != null) {
            ad.hideIconAd();
            removeHolder(id);
        }
    }

    // 通知广告触发打开事件
    public void openInteractive(String id) {
        briteRen_2 ad = findAd(id);
        if (ad != null) {
            ad.eFNtUxz_party();
        }
    }

    // 关闭广告
    public void dismissAd(String id) {
        briteRen_2 ad = findAd(id);
        if (ad != null) {
            ad.rcWAMTK_party();
        }
    }

    public void setCallback(syta79t_party.vellaBex_2 callback) {
        this.callback = callback;
    }

    // 上报show数据
    public void DraraVio(briteRen_2 ad) {
        if (ad != null && ad.Qi67dZJ_party != null) {
            logAd(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    ad.Qi67dZJ_party.id, DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), 0, "", "",
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), ad.Qi67dZJ_party.id);
            if (callback != null) {
                String json = buildJson(ad.Qi67dZJ_party, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                callback.CxiRz34_party(json);
            }
        }
    }

    // 上报click事件
    public void vellaBex(briteRen_2 ad) {
        if (ad != null && ad.Qi67dZJ_party != null) {
            logAd(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    ad.Qi67dZJ_party.id, DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), 0, "", "",
                    DraraVio.XorUtil.xorString(new byte[]{}, ""), ad.Qi67dZJ_party.id);
            if (callback != null) {
                String json = buildJson(ad.Qi67dZJ_party, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                callback.dCXF8jT_party(json);
            }
        }
    }

    // 上报激励信息
    public void OoNmyYS_party(briteRen_2 ad) {
        if (callback != null && ad != null && ad.Qi67dZJ_party != null) {
            String json = buildJson(ad.Qi67dZJ_party, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            callback.GUWhgUA_party(json);
        }
    }

    // 上报关闭信息
    public void briteRen(briteRen_2 ad) {
        if (callback != null && ad != null && ad.Qi67dZJ_party != null) {
            String json = buildJson(ad.Qi67dZJ_party, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            callback.tnxbkqH_party(json);
        }
    }

    // 封装广告数据信息，变成json格式
    private String buildJson(GalvaTor_2 ad, String type) {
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
        StatsManager.logAd(event, category, adId, source, format, value, extra1, extra2, network, placement);
    }
}
