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

public class DraraVio_2 {
    private static String TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    private static boolean trackAdjustEvent(String eventName, String eventToken, double revenue, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(eventToken);
        if (revenue >= 0 && !TextUtils.isEmpty(currency)) {
            event.setRevenue(revenue, currency);
        }
        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }
        Adjust.trackEvent(event);
        boolean isDebug = norteVio.OoNmyYS_party_2.isDebuggable(pelmeDor.vellaBex_2.getContext());
        if (isDebug) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + eventName + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + eventToken + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + revenue + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + currency + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + orderId);
        }
        return true;
    }

    public static void init(Application application, String adjustToken) {
        final long initStartTime = System.currentTimeMillis();
        pelmeDor.vellaBex_2.init(application);
        drateTro.EvbeRen_2.init(application);

        if (adjustToken != null) {
            AdjustOaid.readOaid(application);
            boolean isDebug = norteVio.OoNmyYS_party_2.isDebuggable(application);
            String adjustEnvironment = isDebug ? DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") : DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
            AdjustConfig adjustConfig = new AdjustConfig(application, adjustToken, adjustEnvironment);
            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }

            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {

                    Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + attribution.network);

                    try {
                        if (!TextUtils.isEmpty(attribution.network)) {
                            Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + attribution.network);
                            norteVio.OoNmyYS_party_2.putAndCommitKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.network);

                            String newNetwork = attribution.network.toLowerCase();
                            if (!TextUtils.isEmpty(newNetwork)) {
                                if (!TextUtils.equals(newNetwork, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))) {
                                    String oldNetwork = norteVio.OoNmyYS_party_2.getByKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
                                    // Only the first qualifying network is stored and reported
                                    if (TextUtils.isEmpty(oldNetwork)) {
                                        norteVio.OoNmyYS_party_2.putAndCommitKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.network);
                                        drateTro.EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.network, true);
                                    }
                                }
                            }
                        }

                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(attribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONObject attributions = new JSONObject();
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.trackerToken);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.trackerName);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.network);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.campaign);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.adgroup);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.creative);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.clickLabel);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.adid);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.costType);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.costAmount);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.costCurrency);
                        norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.fbInstallReferrer);

                        // Time from init until the attribution arrived
                        long initEndTime = System.currentTimeMillis();
                        long initDiff = initEndTime - initStartTime;
                        if (initDiff > 0) {
                            norteVio.OoNmyYS_party_2.putAndCommitKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), initDiff);
                        }

                        JSONObject json = new JSONObject();
                        norteVio.OoNmyYS_party_2.put(json, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), initDiff);
                        norteVio.OoNmyYS_party_2.put(json, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attributions);

                        drateTro.EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), json, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Adjust.onCreate(adjustConfig);
        }

        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

        String oldNetwork = getStoredNetwork();
        if (!TextUtils.isEmpty(oldNetwork)) {
            drateTro.EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), oldNetwork, true);
        } else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                String newNetwork = "";
                if (attribution != null) {
                    newNetwork = attribution.network;
                }
                Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + newNetwork);
                if (!TextUtils.isEmpty(newNetwork)) {
                    if (!TextUtils.equals(newNetwork.toLowerCase(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))) {
                        drateTro.EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), newNetwork, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            long oldTime = norteVio.OoNmyYS_party_2.getByKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0L);
            if (attribution != null && !TextUtils.isEmpty(attribution.network)) {
                if (oldTime > 0) {
                    JSONObject attributions = new JSONObject();
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.trackerToken);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.trackerName);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.network);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.campaign);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.adgroup);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.creative);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.clickLabel);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.adid);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.costType);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.costAmount);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.costCurrency);
                    norteVio.OoNmyYS_party_2.put(attributions, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attribution.fbInstallReferrer);

                    JSONObject json = new JSONObject();
                    norteVio.OoNmyYS_party_2.put(json, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), oldTime);
                    norteVio.OoNmyYS_party_2.put(json, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), attributions);

                    drateTro.EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), json, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        requestAdvertisingId();

        HashMap<String, Object> af = new HashMap<String, Object>() {
            {
                put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            }
        };
        drateTro.EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), af);

        HashMap<String, Object> avm = new HashMap<String, Object>() {
            {
                put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), Adjust.getSdkVersion());
            }
        };
        drateTro.EvbeRen_2.DraraVio(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), avm);
    }

    private static String requestAdvertisingId() {

        try {
            String channel = norteVio.OoNmyYS_party_2.getByKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(channel)) {
                Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + channel);
                return channel;
            }

            // Fetch the id off the main thread and store it for later calls
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(pelmeDor.vellaBex_2.getContext());
                        if (idInfo != null) {
                            String advertisingId = idInfo.getId();
                            Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + advertisingId);
                            norteVio.OoNmyYS_party_2.putAndCommitKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), advertisingId);
                        }
                    } catch (Exception e) {
                        Log.i(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + e.toString());
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getStoredNetwork() {
        String network = norteVio.OoNmyYS_party_2.getByKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
        return network;
    }

    public static String getStoredNetworkValue() {
        String network = norteVio.OoNmyYS_party_2.getByKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
        return network;
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        DraraVio_2.onAttributionChangedListener = listener;
    }

    public static boolean DraraVio(String eventName, double revenue, String currency, String orderId) {
        if (pelmeDor.vellaBex_2.BlZyHkS_party().containsKey(eventName)) {
            return trackAdjustEvent(eventName, (String) pelmeDor.vellaBex_2.BlZyHkS_party().get(eventName), revenue, currency, orderId);
        }
        Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEvent(String eventName, double revenue, String currency) {
        return DraraVio(eventName, revenue, currency, null);
    }

    public static boolean vellaBex(String eventName) {
        return DraraVio(eventName, -1, null, null);
    }

    public static void DraraVio(Map<String, String> extraParams) {
        if (extraParams == null) extraParams = new HashMap<String, String>();
        pelmeDor.vellaBex_2.OoNmyYS_party(extraParams);
    }

    public static boolean trackEventLogged(String eventName, double revenue, String currency, String orderId) {
        if (pelmeDor.vellaBex_2.BlZyHkS_party().containsKey(eventName)) {
            return trackAdjustEvent(eventName, (String) pelmeDor.vellaBex_2.BlZyHkS_party().get(eventName), revenue, currency, orderId);
        }
        Log.i(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEventLogged(String eventName, double revenue, String currency) {
        return trackEventLogged(eventName, revenue, currency, null);
    }

    public static boolean trackEventLogged(String eventName) {
        return trackEventLogged(eventName, -1, null, null);
    }


    public static String getRdType() {
        String rdType = norteVio.OoNmyYS_party_2.getByKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(rdType)) {
            return rdType;
        }
        String[] keys = new String[] {
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
        };
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            if (attribution != null) {
                // The first known key found in the creative wins
                String creative = attribution.creative;
                if (!TextUtils.isEmpty(creative)) {
                    String newChannel = creative.toLowerCase();
                    for (int i = 0; i < keys.length; i++) {
                        if (newChannel.contains(keys[i])) {
                            rdType = keys[i];
                            norteVio.OoNmyYS_party_2.putAndCommitKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), rdType);
                            return rdType;
                        }
                    }
                }

                // Otherwise classify by network
                String network = attribution.network;
                if (!TextUtils.isEmpty(network)) {
                    String newChannel = network.toLowerCase();
                    if (!newChannel.contains(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))
                            && !newChannel.contains(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))
                            && !newChannel.contains(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))) {
                        rdType = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                    } else {
                        rdType = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                    }
                    norteVio.OoNmyYS_party_2.putAndCommitKey(pelmeDor.vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), rdType);
                } else {
                    rdType = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                }
            } else {
                rdType = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
            }
        } catch (Exception e) {
        }
        return rdType;

    }

}
