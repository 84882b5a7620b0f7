/*
 * Static facade that reports analytics and ad revenue events through one EventUploader held in
 * impl. init must run first: it stores the key, registers session callbacks, chooses EventReporter
 * or BatchEventUploader through isValueValid, and sends startup events. Until impl is set, most
 * senders log an error and return. The many logEvent overloads wrap their arguments in a
 * HesQawo_party payload and funnel into sendEvent, which hands a fixed action, the payload and the
 * immediate flag to impl.onEvent. The login methods persist user data through StatsUtils on the
 * AppContext handler and then call impl.onLogin.
 */
package drateTro;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计管理器,负责sdk API的封装和初始化工作
 */
public class StatsManager{
    /**
     * Log tag shared by every Log and DebugLog call in this class.
     */
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * The one uploader all events go to. It is null until init constructs it, and each sender
     * checks it before use. While it is non-null, init skips its whole setup.
     */
    private static EventUploader impl;

    /**
     * 初始化，未配置 key 时使用默认 key
     * @param application 应用
     */
    public static void init(Application application) {
        String appsFlyerKey = ClientConfig.getStoredValue();
        if (TextUtils.isEmpty(appsFlyerKey)) {
            appsFlyerKey = DraraVio.XorUtil.xorString(new byte[]{}, "");
        }
        // Delegates, so this overload shares the once-only guard of the two-argument init.
        init(application, appsFlyerKey);
    }

    /**
     * 初始化
     * @param application 应用
     * @param appsFlyerKey appsFlyerKey for your application
     */
    public static void init(final Application application, String appsFlyerKey) {
        // 初始化上下文
        AppContext.init(application);

        // 保证外部不可重复 init()
        if (impl == null) {
            // Only the call that actually performs setup stores its key. AppContext.init above
            // runs on every call, including repeated ones.
            ClientConfig.setStoredValue(appsFlyerKey);
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + appsFlyerKey);
            // Records the wall-clock time of setup in milliseconds under a fixed prefs key,
            // overwriting any earlier value.
            StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), System.currentTimeMillis());

            try {
                // Registers session callbacks before impl exists, so each callback must tolerate a
                // null impl: onSessionStarted checks it, and onPause logs and returns. A failure
                // while registering is swallowed and setup continues.
                new valvoVio.SessionTracker().init(application, new valvoVio.SessionListener() {
                    @Override
                    public void onSessionStarted() {
                        if (impl != null) {
                            impl.restartTimer();
                        }
                    }

                    @Override
                    public void onPauseFinished() {
                        // Routes to the private onPause, which forwards to impl.onPause once init
                        // has set impl.
                        StatsManager.onPause();
                    }

                    @Override
                    public void onSessionEnded(String activity, long startTime, long duration) {
                        try {
                            // Narrows the long duration to int for the report; a failing report is
                            // printed and does not stop the callback.
                            MilaRex.Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), new HashMap<String, String>(), (int)duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHeartbeat(String activity, long startTime, long endTime, long duration) {
                        // Three separate try blocks, so a failure in the report, the send or the
                        // event build does not block the other two.
                        try {
                            MilaRex.Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), new HashMap<String, String>(), (int)duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Failures of this send are swallowed without any log.
                            MilaRex.Tracker.send(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        } catch (Exception e) {

                        }

                        try {
                            // Builds one JSON object with activity, start, end and duration, wraps
                            // it under a fixed key, and logs it with immediate true and filter
                            // false, so StringCleaner never drops it.
                            Map<String, Object> map = new HashMap<>();
                            JSONObject object = new JSONObject();
                            object.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), activity);
                            object.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), startTime);
                            object.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), endTime);
                            // Dividing by 1000.0, a double, keeps the fraction: 2500 becomes 2.5,
                            // not 2.
                            object.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), duration / 1000.0);
                            map.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), object);
                            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), map, true, false);
                            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + duration / 1000.0);
                        } catch (Exception e) {

                        }
                    }

                    // The remaining three callbacks are no-ops, so activity reports, resumes and
                    // pauses produce no events here.
                    @Override
                    public void onActivityReport(String activity, long startTime, String preActivity, long endTime, long duration) {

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
                if (isValueValid()) {
                    // EventReporter is chosen when isValueValid is true, BatchEventUploader
                    // otherwise. If the constructor throws, impl stays null, the event calls below
                    // only log errors, and a later init runs the whole setup again.
                    impl = new EventReporter();
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + appsFlyerKey);
                } else {
                    impl = new BatchEventUploader();
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + appsFlyerKey);
                }
            } catch (Exception e) {

            }

            try {
                // Double-brace initialisation creates an anonymous HashMap subclass holding two
                // fixed entries.
                Map<String, Object> initParam = new HashMap<String, Object>() {{
                    put(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    put(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                }};
                // Sent with filter false, so StringCleaner is skipped, and immediate false.
                logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), initParam, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A second startup event with a null map, sent immediately and unfiltered. Unlike the
            // calls around it, it is not wrapped in a try, so an exception from the uploader
            // leaves init.
            logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), null, true, false);

            try {
                // Asks the tracker to send once setup is done; failures are printed.
                MilaRex.Tracker.send(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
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
    public static void logEvent(String mediaSource,  String adUnit, String adType, String placementId, String adNetworkId, double revenue) {
        // Passes null for currency, precision, country and appKey. org.json removes a key that is
        // put with null, so the ad JSON built in sendAdEvent lacks those four fields.
        logAd(mediaSource, adUnit, adType, placementId, adNetworkId, revenue, null, null, null, null);
    }
    public static void logEvent(String mediaSource,  String adUnit, String adType, String placementId, String adNetworkId, float revenue) {
        // The float revenue widens to double when passed to logAd, so both short overloads produce
        // the same events. Widening can show extra digits: 0.1f arrives as 0.10000000149011612.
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
        // Reports each ad twice: once as nested JSON through sendAdEvent, which is queued rather
        // than immediate, and once as an AdRevenuePayload through the two-argument sendEvent,
        // which always sends immediately.
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG,DraraVio.XorUtil.xorString(new byte[]{}, "")+mediaSource+DraraVio.XorUtil.xorString(new byte[]{}, "")+adUnit+DraraVio.XorUtil.xorString(new byte[]{}, "")+adNetworkId+DraraVio.XorUtil.xorString(new byte[]{}, "")+ revenue);
        sendAdEvent(adUnit, adNetworkId, revenue, currency, precision, country, appKey, null, null);
        HesQawo_party.AdRevenuePayload data = new HesQawo_party.AdRevenuePayload(mediaSource, adUnit, adType, placementId, adNetworkId, revenue, currency, precision, country, appKey);
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), data);
    }

    /**
     * Same two-path reporting as logAd, with the price accuracy type and request id added to both
     * the JSON and the payload.
     */
    public static void logEvent(String mediaSource,  String adUnit,String adType, String placementId, String adNetworkId, double revenue, String currency, String precision, String country, String appKey, String priceAccuracyType, String adMobRequestId) {
        if (impl == null) {
            Log.e(TAG,  DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+mediaSource+DraraVio.XorUtil.xorString(new byte[]{}, "")+adUnit+DraraVio.XorUtil.xorString(new byte[]{}, "")+adNetworkId+DraraVio.XorUtil.xorString(new byte[]{}, "")+revenue+DraraVio.XorUtil.xorString(new byte[]{}, "")+currency+DraraVio.XorUtil.xorString(new byte[]{}, "")+priceAccuracyType);
        sendAdEvent(adUnit, adNetworkId, revenue, currency, precision, country, appKey, priceAccuracyType, adMobRequestId);
        HesQawo_party.AdRevenuePayload data = new HesQawo_party.AdRevenuePayload(mediaSource,  adUnit,  adType, placementId,  adNetworkId, revenue,  currency,  precision,  country,  appKey, priceAccuracyType, adMobRequestId);
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), data);
    }

    private static void sendAdEvent(String adUnitId, String adNetworkId, double revenue, String currency, String precision, String country, String appKey, String priceAccuracyType, String adMobRequestId) {
        // Builds an outer object holding a fixed pair and an inner object with network, unit,
        // currency, precision, country, appKey, revenue, accuracy type and request id, then sends
        // it as an action through logPair. A null argument is left out of the inner object. A NaN
        // or infinite revenue makes put throw; the exception is caught here, so nothing is sent on
        // this path.
        try {
            JSONObject object = new JSONObject();
            JSONObject valueObject = new JSONObject();
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adNetworkId);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adUnitId);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), currency);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), precision);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), country);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), appKey);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenue);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), priceAccuracyType);
            valueObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adMobRequestId);
            object.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            object.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), valueObject);

            logPair(DraraVio.XorUtil.xorString(new byte[]{}, ""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送事件，不检测过滤
     * @param key 关键字
     * @param value value
     */
    public static void logEventNormal(String key, int value) {
        // Resolves to logEvent(String, int, boolean) with immediate false.
        logEvent(key, value, false);
    }

    /**
     * 发送事件，不检测过滤
     * @param key 关键字
     * @param value value
     * @param isImmediate 是否立刻发送
     */
    public static void logEvent(String key, int value, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        // After the init and empty-key checks, every count sends a CountPayload and also forwards
        // its key to trackEvent.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), new HesQawo_party.CountPayload(key, value), isImmediate);

        trackEvent(key);
    }

    /**
     *
     * @param key 关键字
     * @param value 传递给服务器的参数
     */
    public static void logEventStatus(String key, String value) {
        // Resolves to logEvent(String, String, boolean) with immediate false.
        logEvent(key, value, false);
    }

    /**
     * 发送事件，不检测过滤
     * @param key 关键字
     * @param value 传递给服务器的参数
     * @param isImmediate 是否立刻发送
     */
    public static void logEvent(String key, String value, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG,DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG,DraraVio.XorUtil.xorString(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        // The StatusPayload is always sent, but only keys ending with a fixed suffix also go to
        // trackEvent.
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), new HesQawo_party.StatusPayload(key, value), isImmediate);
        if (key.endsWith(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            trackEvent(key);
        }
    }

    /**
     * 发送事件，检测过滤
     * @param key 关键字
     * @param keyValues 传递给服务器的参数
     */
    public static void logEvent(String key, Map<String, Object> keyValues) {
        // Passes immediate false, then the next overload passes filter true, so both shorter map
        // overloads always go through StringCleaner.accept.
        logEvent(key,keyValues,false);
    }

    public static void logEvent(String key, Map<String, Object> keyValues, boolean isImmediate) {
        logEvent(key,keyValues,isImmediate,true);
    }

    /**
     * 发送事件
     * @param key 关键字
     * @param keyValues 传递给服务器的参数
     * @param isImmediate 是否立刻发送
     * @param filter 是否进行过滤
     */
    public static void logEvent(String key, Map<String, Object> keyValues, boolean isImmediate, boolean filter) {
        if (impl == null) {
            Log.e(TAG,DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (TextUtils.isEmpty(key)){
            return;
        }
        // With filter on, StringCleaner.accept judges the key and map together. A rejected event
        // is logged with its key and dropped, never queued.
        if (filter && !GarriRel.StringCleaner.getInstance().accept(key, keyValues)) {
            Log.v(TAG,DraraVio.XorUtil.xorString(new byte[]{}, "") + key);
            return;
        }
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), new HesQawo_party.MapPayload(key, keyValues), isImmediate);
    }

    public static void logEvent(String key, JSONObject value){
        // Has no impl check of its own. It wraps key, and value when that is not null, in a new
        // JSON object and sends it through logPair, whose callee does the check.
        try {
            JSONObject values = new JSONObject();
            values.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), key);
            if (value != null) {
                values.put(DraraVio.XorUtil.xorString(new byte[]{}, "") , value);
            }
            logPair(DraraVio.XorUtil.xorString(new byte[]{}, ""), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送pair对应的参数列表
     * @param action 发送数据的action
     * @param params 参数列表
     */
    public static void logPair(final String action, final JSONObject params) {
        // Resolves to logEvent(String, JSONObject, boolean) with immediate false. Unlike the
        // String-value logPair, no StringCleaner check is done.
        logEvent(action, params, false);
    }

    /**
     * 发送pair对应的参数列表
     * @param action 发送数据的action
     * @param params 参数列表
     * @param isImmediate 是否立刻发送
     */
    public static void logEvent(final String action, final JSONObject params, boolean isImmediate) {
        // Action events skip both the empty-key check and the cleaner, so a null or empty action
        // is still wrapped in an ActionPayload and sent.
        if (impl == null) {
            Log.e(TAG,  DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG,  DraraVio.XorUtil.xorString(new byte[]{}, ""));
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), new HesQawo_party.ActionPayload(action, params), isImmediate);
    }

    /**
     * 发送 键值 对数据
     * @param key
     * @param value
     */
    public static void logKeyValue(String key, String value) {
        // Resolves to logPair(String, String, boolean) with immediate false.
        logPair(key,value,false);
    }

    /**
     * 发送 键值 对数据,可以决定是否立即发送
     * @param key
     * @param value
     * @param isImmediate
     */
    public static void logPair(String key, String value, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (TextUtils.isEmpty(key)){
            return;
        }
        // Key-value pairs go through StringCleaner.check rather than accept, and no overload lets
        // a caller skip it.
        if (!GarriRel.StringCleaner.getInstance().check(key, value)) {
            Log.v(TAG,DraraVio.XorUtil.xorString(new byte[]{}, "") + key);
            return;
        }
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), new HesQawo_party.KeyValuePayload(key, value), isImmediate);
    }

    public static void logJsonEvent( String action, String params) {
        // Resolves to the three-argument logEventNormal with immediate false.
        logEventNormal(action,params,false);
    }

    /**
     * 发送 action 对应的 json字符串
     * @param action 发送数据的action
     * @param params json字符串
     * @param isImmediate 是否立刻发送
     */
    public static void logEventNormal( String action, String params, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        try {
            // Parses params with org.json. A null or malformed string throws inside this try, is
            // printed, and nothing is sent. A valid string such as {"a":1} becomes a JSONObject
            // for the action sender.
            logEvent(action, new JSONObject(params), isImmediate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 立即发送事件
     * @param key 关键字
     * @param params 传递给服务器的参数
     */
    public static void logImmediate(String key, String params) {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        // Always immediate. The key and the raw params string go into an ImmediatePayload; params
        // is neither parsed nor checked.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                new HesQawo_party.ImmediatePayload(key, params), true);

    }

    /**
     * 立即发送事件
     * @param key 关键字
     * @param params 传递给服务器的参数
     */
    public static void logInstant(String key, String params) {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        // Same checks and immediate flag as logImmediate, but builds an InstantPayload.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)){
            return;
        }
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                new HesQawo_party.InstantPayload(key, params), true);

    }

    public static void logEmptyEvent() {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        // Sends an EmptyPayload immediately with no key and no data.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                new HesQawo_party.EmptyPayload(), true);
    }

    /**
     * Two-argument form used by the ad paths; it defaults to immediate true.
     */
    private static void sendEvent(String default_pair_action, HesQawo_party.EventPayload eventData) {
        sendEvent(default_pair_action, eventData, true);
    }

    /**
     * Every payload built in this class reaches the uploader through this method. It repeats the
     * impl check for the private callers.
     */
    private static void sendEvent(String default_pair_action, HesQawo_party.EventPayload eventData, boolean isImmediate) {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        impl.onEvent(default_pair_action, eventData, isImmediate);
    }

    /**
     * A silent no-op before init, whereas most methods here log an error.
     */
    public static void retrySend () {
        if (impl == null) {
            return;
        }
        impl.retrySend();
    }

    /**
     * 登录成功后调用，SDK把 uid 和 host 持久化
     */
    public static void onLoginSuccess( final String uid, final String host) {
        // Validation runs on the caller's thread. The prefs writes and onLogin run later, as a
        // Runnable posted to the AppContext handler.
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(host)) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            public void run() {
                String newStr = host;
                DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + uid + DraraVio.XorUtil.xorString(new byte[]{}, "") + host);
                // 去掉末尾的 /
                if (newStr.charAt(newStr.length() - 1) == 47) {
                    newStr = newStr.substring(0, newStr.length() - 1);
                }
                // Stores the trimmed host and then the uid with synchronous commits, so both are
                // written before impl.onLogin is called.
                StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), newStr);
                DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + host);

                StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), uid);
                impl.onLogin();
                try {
                    // Reports host as given, with any trailing '/' still on it.
                    MilaRex.Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 登录成功后调用，SDK把 uid、token 和 host 持久化
     */
    public static void saveLogin( final long uid, final String tokenMac, final String host) {
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        // Requires a positive uid and a non-empty token and host. Otherwise it logs and returns
        // without posting anything.
        if (uid <= 0 || TextUtils.isEmpty(tokenMac) || TextUtils.isEmpty(host)) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            public void run() {
                // The ternary below drops only one trailing '/'. host cannot be empty here.
                String newStr = host;
                DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + uid + DraraVio.XorUtil.xorString(new byte[]{}, "") + host);

                // 去掉末尾的 /
                newStr = newStr.charAt(newStr.length() - 1) == 47 ? newStr.substring(0, newStr.length() - 1) : newStr;
                // Applies two fixed replacements in order to the trimmed host; the result, not
                // host, is what gets stored.
                String tSetBaseUrl = newStr.replace(DraraVio.XorUtil.xorString(new byte[]{}, ""), "").replace(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + tSetBaseUrl);

                StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), tSetBaseUrl);
                // The uid is written under two keys, once as a long and once as its decimal text,
                // for example 42 and "42". Readers must use the matching getByKey overload,
                // because each returns its default for a value of the other type.
                StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), uid);
                StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "" + uid);
                StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), tokenMac);
                // onLogin runs only after all four commits have completed.
                impl.onLogin();
            }
        });
    }

    /**
     * 设置是否启用发送功能
     * @param flag true 为启用
     */
    public static void setEnabled(boolean flag) {
        // Logs the flag even when impl is null, then drops the request. Nothing is remembered for
        // a later init.
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + flag);
        if (impl == null) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        impl.setEnabled(flag);
    }

    /**
     * 可开启log日志
     * @param value
     */
    public static void setLogEnabled(boolean value) {
        // Writes a static flag directly, so it takes effect even before init.
        FeatureFlags.logEnabled = value;
    }

    private static void onResume() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (impl != null) {
            impl.onResume();
        }
    }

    /**
     * Reached from the session listener's onPauseFinished. If that fires before impl is set, it
     * logs an error instead of failing.
     */
    private static void onPause() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (impl == null) {
            Log.e(TAG,DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }

        impl.onPause();
    }

    /**
     * Forwards the key to an external helper. Its exceptions are printed and never reach the
     * caller.
     */
    private static void trackEvent(String key) {
        try {
            com.appsflyer.AdjustHelper.trackEvent(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by init to pick the uploader type. impl is not rebuilt afterwards, so a later change
     * does not swap it.
     */
    public static boolean isValueValid() {
        return ClientConfig.isValueValid();
    }

    public static void evvono(String value) {
        // Stores value under a fixed prefs key, with no impl check.
        StatsUtils.putAndCommitKey(AppContext.getContext(),DraraVio.XorUtil.xorString(new byte[]{}, ""), value);
    }

    public static String getIDFA() {
        // Returns an empty string when the key is missing, when there is no context, or when the
        // key holds a non-String value.
        return StatsUtils.getByKey(AppContext.getContext(),DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    public static String getUid(){
        return UserInfo.getUid();
    }

    public static void init() {
    }

    public static void setLogDebug(boolean value) {
    }
}
