package drateTro;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.melmeLin_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计管理器,负责sdk API的封装和初始化工作
 */
public class EvbeRen_2{
    private static String TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private static v8ExF6e_party_2 impl;

    /**
     * 初始化，未配置 key 时使用默认 key
     * @param application 应用
     */
    public static void init(Application application) {
        String appsFlyerKey = DraraVio_2.l2dQrgx_party();
        if (TextUtils.isEmpty(appsFlyerKey)) {
            appsFlyerKey = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        }
        init(application, appsFlyerKey);
    }

    /**
     * 初始化
     * @param application 应用
     * @param appsFlyerKey appsFlyerKey for your application
     */
    public static void init(final Application application, String appsFlyerKey) {
        // 初始化上下文
        briteRen_2.init(application);

        // 保证外部不可重复 init()
        if (impl == null) {
            DraraVio_2.TXQPoyv_party(appsFlyerKey);
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + appsFlyerKey);
            vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), System.currentTimeMillis());

            try {
                new valvoVio.DraraVio_2().DraraVio(application, new valvoVio.vellaBex_2() {
                    @Override
                    public void BcsOCJv_party() {
                        if (impl != null) {
                            impl.hK3C26a_party();
                        }
                    }

                    @Override
                    public void ocWv1DT_party() {
                        EvbeRen_2.onPause();
                    }

                    @Override
                    public void DraraVio(String activity, long startTime, long duration) {
                        try {
                            MilaRex.DraraVio_2.DraraVio(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), new HashMap<String, String>(), (int)duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void DraraVio(String activity, long startTime, long endTime, long duration) {
                        try {
                            MilaRex.DraraVio_2.DraraVio(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), new HashMap<String, String>(), (int)duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            MilaRex.DraraVio_2.vellaBex(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                        } catch (Exception e) {

                        }

                        try {
                            Map<String, Object> map = new HashMap<>();
                            JSONObject object = new JSONObject();
                            object.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), activity);
                            object.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), startTime);
                            object.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), endTime);
                            object.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), (double)duration / 1000.0);
                            map.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), object);
                            EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), map, true, false);
                            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + (double)duration / 1000.0);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void DraraVio(String activity, long startTime, String preActivity, long endTime, long duration) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }
                });
            } catch (Exception e) {
            }

            try {
                // 二选一初始化
                if (vmNOBd9_party()) {
                    impl = new syta79t_party_2();
                    Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + appsFlyerKey);
                } else {
                    impl = new GalvaTor_2();
                    Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + appsFlyerKey);
                }
            } catch (Exception e) {

            }

            try {
                Map<String, Object> initParam = new HashMap<String, Object>() {{
                    put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                    put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                }};
                DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), initParam, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), null, true, false);

            try {
                MilaRex.DraraVio_2.vellaBex(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送 广告事件
     * @param mediaSource      媒体来源
     * @param adUnit 广告位唯一标识
     * @param adType           广告类型描述
     * @param placementId      广告位Id
     * @param adNetworkId      广告网络id
     * @param revenue          广告eCPM 或者 revenue
     */
    public static void DraraVio(String mediaSource,  String adUnit, String adType, String placementId, String adNetworkId, double revenue) {
        logAd(mediaSource, adUnit, adType, placementId, adNetworkId, revenue, null, null, null, null);
    }
    public static void DraraVio(String mediaSource,  String adUnit, String adType, String placementId, String adNetworkId, float revenue) {
        logAd(mediaSource, adUnit, adType, placementId, adNetworkId, revenue, null, null, null, null);
    }

    /**
     * 发送 广告事件
     * @param mediaSource      媒体来源
     * @param adUnit 广告位唯一标识
     * @param adType           广告类型描述
     * @param placementId      广告位Id
     * @param adNetworkId      广告网络id
     * @param revenue          广告eCPM 或者 revenue
     * @param currency         币种
     * @param precision        广告收益精度
     * @param country          国家
     * @param appKey           应用key
     */
    public static void logAd(String mediaSource,  String adUnit,String adType, String placementId, String adNetworkId, double revenue, String currency, String precision, String country, String appKey) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG,DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+mediaSource+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+adUnit+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+adNetworkId+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+ revenue);
        sendAdEvent(adUnit, adNetworkId, revenue, currency, precision, country, appKey, null, null);
        HesQawo_party.DraraVio_2 data = new HesQawo_party.DraraVio_2(mediaSource, adUnit, adType, placementId, adNetworkId, revenue, currency, precision, country, appKey);
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), data);
    }

    public static void DraraVio(String mediaSource,  String adUnit,String adType, String placementId, String adNetworkId, double revenue, String currency, String precision, String country, String appKey, String priceAccuracyType, String adMobRequestId) {
        if (impl == null) {
            Log.e(TAG,  DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+mediaSource+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+adUnit+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+adNetworkId+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+revenue+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+currency+DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")+priceAccuracyType);
        sendAdEvent(adUnit, adNetworkId, revenue, currency, precision, country, appKey, priceAccuracyType, adMobRequestId);
        HesQawo_party.DraraVio_2 data = new HesQawo_party.DraraVio_2(mediaSource,  adUnit,  adType, placementId,  adNetworkId, revenue,  currency,  precision,  country,  appKey, priceAccuracyType, adMobRequestId);
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), data);
    }

    private static void sendAdEvent(String adUnitId, String adNetworkId, double revenue, String currency, String precision, String country, String appKey, String priceAccuracyType, String adMobRequestId) {
        try {
            JSONObject object = new JSONObject();
            JSONObject valueObject = new JSONObject();
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), adNetworkId);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), adUnitId);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), currency);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), precision);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), country);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), appKey);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenue);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), priceAccuracyType);
            valueObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), adMobRequestId);
            object.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            object.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), valueObject);

            vellaBex(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送事件，不检测过滤
     * @param key 关键字
     * @param value value
     */
    public static void OoNmyYS_party(String key, int value) {
        DraraVio(key, value, false);
    }

    /**
     * 发送事件，不检测过滤
     * @param key 关键字
     * @param value value
     * @param isImmediate 是否立刻发送
     */
    public static void DraraVio(String key, int value, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), new HesQawo_party.GalvaTor_2(key, value), isImmediate);

        trackEvent(key);
    }

    /**
     *
     * @param key 关键字
     * @param value 传递给服务器的参数
     */
    public static void BelveNo(String key, String value) {
        DraraVio(key, value, false);
    }

    /**
     * 发送事件，不检测过滤
     * @param key 关键字
     * @param value 传递给服务器的参数
     * @param isImmediate 是否立刻发送
     */
    public static void DraraVio(String key, String value, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG,DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG,DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), new HesQawo_party.EvbeRen_2(key, value), isImmediate);
        if (key.endsWith(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))) {
            trackEvent(key);
        }
    }

    /**
     * 发送事件，检测过滤
     * @param key 关键字
     * @param keyValues 传递给服务器的参数
     */
    public static void DraraVio(String key, Map<String, Object> keyValues) {
        DraraVio(key,keyValues,false);
    }

    public static void DraraVio(String key, Map<String, Object> keyValues, boolean isImmediate) {
        DraraVio(key,keyValues,isImmediate,true);
    }

    /**
     * 发送事件
     * @param key 关键字
     * @param keyValues 传递给服务器的参数
     * @param isImmediate 是否立刻发送
     * @param filter 是否进行过滤
     */
    public static void DraraVio(String key, Map<String, Object> keyValues, boolean isImmediate, boolean filter) {
        if (impl == null) {
            Log.e(TAG,DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        if (TextUtils.isEmpty(key)){
            return;
        }
        if (filter && !GarriRel.DraraVio_2.J9XenaW_party().vellaBex(key, keyValues)) {
            Log.v(TAG,DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + key);
            return;
        }
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), new HesQawo_party.vZBHAWt_party_2(key, keyValues), isImmediate);
    }

    public static void DraraVio(String key, JSONObject value){
        try {
            JSONObject values = new JSONObject();
            values.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), key);
            if (value != null) {
                values.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") , value);
            }
            vellaBex(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送pair对应的参数列表
     * @param action 发送数据的action
     * @param params 参数列表
     */
    public static void vellaBex(final String action, final JSONObject params) {
        DraraVio(action, params, false);
    }

    /**
     * 发送pair对应的参数列表
     * @param action 发送数据的action
     * @param params 参数列表
     * @param isImmediate 是否立刻发送
     */
    public static void DraraVio(final String action, final JSONObject params, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG,  DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG,  DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), new HesQawo_party.BelveNo_2(action, params), isImmediate);
    }

    /**
     * 发送 键值 对数据
     * @param key
     * @param value
     */
    public static void GalvaTor(String key, String value) {
        vellaBex(key,value,false);
    }

    /**
     * 发送 键值 对数据,可以决定是否立即发送
     * @param key
     * @param value
     * @param isImmediate
     */
    public static void vellaBex(String key, String value, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        if (TextUtils.isEmpty(key)){
            return;
        }
        if (!GarriRel.DraraVio_2.J9XenaW_party().VAbYqPT_party(key, value)) {
            Log.v(TAG,DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + key);
            return;
        }
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), new HesQawo_party.sofIQ2z_party_2(key, value), isImmediate);
    }

    public static void syta79t_party( String action, String params) {
        OoNmyYS_party(action,params,false);
    }

    /**
     * 发送 action 对应的 json字符串
     * @param action 发送数据的action
     * @param params json字符串
     * @param isImmediate 是否立刻发送
     */
    public static void OoNmyYS_party( String action, String params, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        try {
            DraraVio(action, new JSONObject(params), isImmediate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 立即发送事件
     * @param key 关键字
     * @param params 传递给服务器的参数
     */
    public static void EvbeRen(String key, String params) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                new HesQawo_party.vellaBex_2(key, params), true);

    }

    /**
     * 立即发送事件
     * @param key 关键字
     * @param params 传递给服务器的参数
     */
    public static void LlW1bof_party(String key, String params) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                new HesQawo_party.syta79t_party_2(key, params), true);

    }

    public static void TTS9wcZ_party() {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                new HesQawo_party.OoNmyYS_party_2(), true);
    }

    private static void sendEvent(String default_pair_action, HesQawo_party.briteRen_2 eventData) {
        sendEvent(default_pair_action, eventData, true);
    }

    private static void sendEvent(String default_pair_action, HesQawo_party.briteRen_2 eventData, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        impl.DraraVio(default_pair_action, eventData, isImmediate);
    }

    public static void xN14XCC_party () {
        if (impl == null) {
            return;
        }
        impl.xN14XCC_party();
    }

    /**
     * 登录成功后调用，SDK把 uid 和 host 持久化
     */
    public static void onLoginSuccess( final String uid, final String host) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(host)) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        briteRen_2.getHandler().post(new Runnable() {
            public void run() {
                String newStr = host;
                melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + uid + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + host);
                // 去掉末尾的 /
                if (newStr.charAt(newStr.length() - 1) == 47) {
                    newStr = newStr.substring(0, newStr.length() - 1);
                }
                vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), newStr);
                melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + host);

                vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), uid);
                impl.veldeTra();
                try {
                    MilaRex.DraraVio_2.DraraVio(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 登录成功后调用，SDK把 uid、token 和 host 持久化
     */
    public static void DraraVio( final long uid, final String tokenMac, final String host) {
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        if (uid <= 0 || TextUtils.isEmpty(tokenMac) || TextUtils.isEmpty(host)) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        briteRen_2.getHandler().post(new Runnable() {
            public void run() {
                String newStr = host;
                melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + uid + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + host);

                // 去掉末尾的 /
                newStr = newStr.charAt(newStr.length() - 1) == 47 ? newStr.substring(0, newStr.length() - 1) : newStr;
                String tSetBaseUrl = newStr.replace(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "").replace(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + tSetBaseUrl);

                vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), tSetBaseUrl);
                vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), uid);
                vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "" + uid);
                vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), tokenMac);
                impl.veldeTra();
            }
        });
    }

    /**
     * 设置是否启用发送功能
     * @param flag true 为启用
     */
    public static void briteRen(boolean flag) {
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + flag);
        if (impl == null) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        impl.briteRen(flag);
    }

    /**
     * 可开启log日志
     * @param value
     */
    public static void vZBHAWt_party(boolean value) {
        LlW1bof_party_2.Eq4vTGO_party = value;
    }

    private static void onResume() {
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        if (impl != null) {
            impl.onResume();
        }
    }

    private static void onPause() {
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        if (impl == null) {
            Log.e(TAG,DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }

        impl.onPause();
    }

    private static void trackEvent(String key) {
        try {
            com.appsflyer.DraraVio_2.vellaBex(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean vmNOBd9_party() {
        return DraraVio_2.vmNOBd9_party();
    }

    public static void evvono(String value) {
        vZBHAWt_party_2.putAndCommitKey(briteRen_2.getContext(),DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), value);
    }

    public static String getIDFA() {
        String gaId = vZBHAWt_party_2.getByKey(briteRen_2.getContext(),DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
        return gaId;
    }

    public static String getUid(){
        return pelmeDor_2.getUid();
    }

    public static void init() {
    }

    public static void setLogDebug(boolean value) {
    }
}
