/*
 * Wraps the Adjust SDK for an Android app and reports attribution details through
 * StatsManager.logEvent. init calls Config.init and StatsManager.init, configures Adjust with the
 * given token, and registers a callback that writes attribution data with
 * CommonUtils.putAndCommitKey and logs it. The same init call also replays values written by
 * earlier runs and reports SDK details. getStoredNetwork, getStoredNetworkValue, getRdType and
 * requestAdvertisingId read values back with getByKey, so their results depend on what earlier
 * calls wrote. The trackEvent and trackEventLogged families find an event token by name in the map
 * given to setExtraParams and pass it to Adjust.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.oaid.AdjustOaid;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustHelper {
    /**
     * Tag for this class's Log calls; it is static but not final.
     */
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * Read each time an attribution callback fires, not copied at init, so a listener set after
     * init still gets later changes; null means nothing is forwarded.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Builds and sends one Adjust event for an already resolved token and returns true once
     * Adjust.trackEvent has been called, whether or not delivery succeeds.
     */
    private static boolean trackAdjustEvent(String eventName, String eventToken, double revenue, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(eventToken);
        // Revenue is attached only when both parts are usable: 1.99 with a currency is attached,
        // 0.0 with a currency is attached, but the -1 passed by the one-argument overloads, or any
        // value with a null currency, sends no revenue.
        if (revenue >= 0 && !TextUtils.isEmpty(currency)) {
            event.setRevenue(revenue, currency);
        }
        // The null orderId passed by the shorter overloads leaves the event without an order id.
        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }
        Adjust.trackEvent(event);
        // Checked on every call, so the verbose line with all five values is written only in
        // debuggable builds.
        boolean isDebug = norteVio.CommonUtils.isDebuggable(pelmeDor.Config.getContext());
        if (isDebug) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + eventName + DraraVio.XorUtil.xorString(new byte[]{}, "") + eventToken + DraraVio.XorUtil.xorString(new byte[]{}, "") + revenue + DraraVio.XorUtil.xorString(new byte[]{}, "") + currency + DraraVio.XorUtil.xorString(new byte[]{}, "") + orderId);
        }
        return true;
    }

    /**
     * Everything that touches Adjust configuration is skipped when adjustToken is null, but the
     * replay and reporting steps below still run.
     */
    public static void init(Application application, String adjustToken) {
        // Taken before any setup so the callback's initDiff covers the whole time from the start
        // of init to the arrival of attribution.
        final long initStartTime = System.currentTimeMillis();
        pelmeDor.Config.init(application);
        drateTro.StatsManager.init(application);

        if (adjustToken != null) {
            // Called before Adjust.onCreate below, so the OAID reader is registered before the SDK
            // starts.
            AdjustOaid.readOaid(application);
            boolean isDebug = norteVio.CommonUtils.isDebuggable(application);
            // The environment string passed to AdjustConfig follows the debuggable flag; debug and
            // release builds get different values.
            String adjustEnvironment = isDebug ? DraraVio.XorUtil.xorString(new byte[]{}, "") : DraraVio.XorUtil.xorString(new byte[]{}, "");
            AdjustConfig adjustConfig = new AdjustConfig(application, adjustToken, adjustEnvironment);
            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }

            // The callback has two independent try blocks, so a failure while storing or
            // forwarding the network does not stop the attribution JSON from being logged.
            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {

                    // Logged before the emptiness check, so a null network shows up here as the
                    // text null.
                    Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + attribution.network);

                    try {
                        if (!TextUtils.isEmpty(attribution.network)) {
                            Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + attribution.network);
                            // The raw network is written on every callback with a non-empty
                            // network, before any lowercase comparison.
                            norteVio.CommonUtils.putAndCommitKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.network);

                            // Lowercased only for comparison; the values written below keep the
                            // original case.
                            String newNetwork = attribution.network.toLowerCase();
                            if (!TextUtils.isEmpty(newNetwork)) {
                                // Networks equal to this one lowercase value are never recorded as
                                // the first network.
                                if (!TextUtils.equals(newNetwork, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                                    String oldNetwork = norteVio.CommonUtils.getByKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
                                    // Only the first qualifying network is stored and reported
                                    if (TextUtils.isEmpty(oldNetwork)) {
                                        norteVio.CommonUtils.putAndCommitKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.network);
                                        drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.network, true);
                                    }
                                }
                            }
                        }

                        // The forward sits in the same try as the bookkeeping above, so an
                        // exception there skips the external listener, and an exception thrown by
                        // the listener is caught and printed here.
                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(attribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Collects twelve attribution fields into one object through
                        // CommonUtils.put.
                        JSONObject attributions = new JSONObject();
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.trackerToken);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.trackerName);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.network);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.campaign);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.adgroup);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.creative);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.clickLabel);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.adid);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.costType);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.costAmount);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.costCurrency);
                        norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.fbInstallReferrer);

                        // Time from init until the attribution arrived
                        long initEndTime = System.currentTimeMillis();
                        // For example, init starting at 1,000 ms and the callback running at 4,500
                        // ms gives initDiff 3,500.
                        long initDiff = initEndTime - initStartTime;
                        // A zero or negative difference, as after a clock change, is not written,
                        // yet it still goes into the JSON below.
                        if (initDiff > 0) {
                            norteVio.CommonUtils.putAndCommitKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), initDiff);
                        }

                        JSONObject json = new JSONObject();
                        norteVio.CommonUtils.put(json, DraraVio.XorUtil.xorString(new byte[]{}, ""), initDiff);
                        norteVio.CommonUtils.put(json, DraraVio.XorUtil.xorString(new byte[]{}, ""), attributions);

                        // Logged on every callback, so each change of attribution produces its own
                        // event.
                        drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), json, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The listener must already be set on adjustConfig here; changes to the config after
            // onCreate would not be part of this call.
            Adjust.onCreate(adjustConfig);
        }

        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

        // A stored network is logged directly; otherwise init asks Adjust, which may still have no
        // attribution this early, and the null check covers that.
        String oldNetwork = getStoredNetwork();
        if (!TextUtils.isEmpty(oldNetwork)) {
            drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), oldNetwork, true);
        } else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                // Stays empty when Adjust has no attribution, and the emptiness check below then
                // skips logging.
                String newNetwork = "";
                if (attribution != null) {
                    newNetwork = attribution.network;
                }
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + newNetwork);
                if (!TextUtils.isEmpty(newNetwork)) {
                    // Uses the same lowercase exclusion as the callback, but on this path the
                    // network is only logged, never written.
                    if (!TextUtils.equals(newNetwork.toLowerCase(), DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                        drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), newNetwork, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Replays a timing stored by an earlier callback; with the 0L default, or with no current
        // network, nothing is sent.
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            long oldTime = norteVio.CommonUtils.getByKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), 0L);
            if (attribution != null && !TextUtils.isEmpty(attribution.network)) {
                if (oldTime > 0) {
                    JSONObject attributions = new JSONObject();
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.trackerToken);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.trackerName);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.network);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.campaign);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.adgroup);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.creative);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.clickLabel);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.adid);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.costType);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.costAmount);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.costCurrency);
                    norteVio.CommonUtils.put(attributions, DraraVio.XorUtil.xorString(new byte[]{}, ""), attribution.fbInstallReferrer);

                    JSONObject json = new JSONObject();
                    // Reports the stored duration rather than a fresh measurement, since no
                    // callback timing exists yet during this call.
                    norteVio.CommonUtils.put(json, DraraVio.XorUtil.xorString(new byte[]{}, ""), oldTime);
                    norteVio.CommonUtils.put(json, DraraVio.XorUtil.xorString(new byte[]{}, ""), attributions);

                    drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), json, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The returned value is ignored; the call is made for its side effect of fetching and
        // storing the identifier in the background.
        requestAdvertisingId();

        // Each map is an anonymous HashMap subclass filled by an instance initializer with two
        // entries, and it is logged with the two-argument logEvent.
        HashMap<String, Object> af = new HashMap<String, Object>() {
            {
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
        };
        drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), af);

        HashMap<String, Object> avm = new HashMap<String, Object>() {
            {
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                // The value in this entry is the Adjust SDK version reported at run time.
                put(DraraVio.XorUtil.xorString(new byte[]{}, ""), Adjust.getSdkVersion());
            }
        };
        drateTro.StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), avm);
    }

    /**
     * Returns a stored identifier right away when one exists; otherwise it starts a thread and
     * returns an empty string, so the fetched value can only reach a later call through the store.
     * Each call made while nothing is stored starts another thread.
     */
    private static String requestAdvertisingId() {

        try {
            String channel = norteVio.CommonUtils.getByKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(channel)) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + channel);
                return channel;
            }

            // Fetch the id off the main thread and store it for later calls
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on the worker thread so that the identifier lookup does not block
                        // the caller.
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(pelmeDor.Config.getContext());
                        // When idInfo is null nothing is written, so the next call starts another
                        // fetch.
                        if (idInfo != null) {
                            String advertisingId = idInfo.getId();
                            Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + advertisingId);
                            norteVio.CommonUtils.putAndCommitKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), advertisingId);
                        }
                    } catch (Exception e) {
                        // Failures are logged at info level and not rethrown, which also leaves
                        // nothing stored.
                        Log.i(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + e.toString());
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the empty default when nothing is stored; init uses a non-empty result to replay the
     * network instead of asking Adjust.
     */
    public static String getStoredNetwork() {
        return norteVio.CommonUtils.getByKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    /**
     * Reads a value with getByKey under its own key and returns the empty default when nothing is
     * stored.
     */
    public static String getStoredNetworkValue() {
        return norteVio.CommonUtils.getByKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    public static void onResume() {
        // Forwards the host's resume to Adjust; this and onPause are expected to be called from
        // the matching lifecycle callbacks.
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        AdjustHelper.onAttributionChangedListener = listener;
    }

    /**
     * The event name is resolved to an Adjust token through Config.getData; an unknown name sends
     * nothing, writes a debug log and returns false.
     */
    public static boolean trackEvent(String eventName, double revenue, String currency, String orderId) {
        if (pelmeDor.Config.getData().containsKey(eventName)) {
            return trackAdjustEvent(eventName, pelmeDor.Config.getData().get(eventName), revenue, currency, orderId);
        }
        Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEvent(String eventName, double revenue, String currency) {
        // Same as the four-argument form with a null orderId.
        return trackEvent(eventName, revenue, currency, null);
    }

    public static boolean trackEvent(String eventName) {
        // The -1 revenue and null currency make trackAdjustEvent skip revenue.
        return trackEvent(eventName, -1, null, null);
    }

    public static void setExtraParams(Map<String, String> extraParams) {
        // A null argument is replaced with an empty map, so setData always receives a non-null
        // map.
        if (extraParams == null) extraParams = new HashMap<String, String>();
        pelmeDor.Config.setData(extraParams);
    }

    /**
     * Behaves like trackEvent except that an unknown event name is logged at info level instead of
     * debug.
     */
    public static boolean trackEventLogged(String eventName, double revenue, String currency, String orderId) {
        if (pelmeDor.Config.getData().containsKey(eventName)) {
            return trackAdjustEvent(eventName, pelmeDor.Config.getData().get(eventName), revenue, currency, orderId);
        }
        Log.i(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEventLogged(String eventName, double revenue, String currency) {
        // Same as the four-argument form with a null orderId.
        return trackEventLogged(eventName, revenue, currency, null);
    }

    public static boolean trackEventLogged(String eventName) {
        // The -1 revenue and null currency make trackAdjustEvent skip revenue.
        return trackEventLogged(eventName, -1, null, null);
    }


    /**
     * Resolves a type string in three steps: a value read back with getByKey, then a keyword found
     * in the attribution creative, then a classification of the network, with fallbacks when
     * Adjust has nothing.
     */
    public static String getRdType() {
        String rdType = norteVio.CommonUtils.getByKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(rdType)) {
            return rdType;
        }
        // Order matters because the loop stops at the first key found; with keys listed as vid
        // then video, for example, a creative video_01 would match vid.
        String[] keys = new String[] {
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
        };
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            if (attribution != null) {
                // The first known key found in the creative wins
                String creative = attribution.creative;
                // The creative is lowercased before matching, so a key containing capital letters
                // can never match.
                if (!TextUtils.isEmpty(creative)) {
                    String newChannel = creative.toLowerCase();
                    for (int i = 0; i < keys.length; i++) {
                        if (newChannel.contains(keys[i])) {
                            rdType = keys[i];
                            // The matched key itself is written and returned, not the full
                            // creative.
                            norteVio.CommonUtils.putAndCommitKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), rdType);
                            return rdType;
                        }
                    }
                }

                // Otherwise classify by network
                String network = attribution.network;
                if (!TextUtils.isEmpty(network)) {
                    String newChannel = network.toLowerCase();
                    // A network containing none of the three substrings gets one value and a
                    // network containing any of them gets the other; either result is written.
                    if (!newChannel.contains(DraraVio.XorUtil.xorString(new byte[]{}, ""))
                            && !newChannel.contains(DraraVio.XorUtil.xorString(new byte[]{}, ""))
                            && !newChannel.contains(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                        rdType = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    } else {
                        rdType = DraraVio.XorUtil.xorString(new byte[]{}, "");
                    }
                    norteVio.CommonUtils.putAndCommitKey(pelmeDor.Config.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), rdType);
                } else {
                    // Without a network, the fallback is returned but not written, so a later call
                    // tries the classification again.
                    rdType = DraraVio.XorUtil.xorString(new byte[]{}, "");
                }
            } else {
                // Without attribution the fallback is likewise not written, so a later call can
                // still classify once Adjust has data.
                rdType = DraraVio.XorUtil.xorString(new byte[]{}, "");
            }
        } catch (Exception e) {
        }
        // Exceptions above are swallowed, so rdType holds whatever value it had when the failure
        // happened.
        return rdType;

    }

}
