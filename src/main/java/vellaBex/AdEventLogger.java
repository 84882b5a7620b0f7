/*
 * Reports events for AppLovin MAX ads to several analytics back ends. logAdEvent first maps the
 * ad's network name through normalizeNetwork. It then passes the ad's unit id, revenue, placement
 * and the mapped name to StatsManager.logAd. Next it hands an event name built from the two caller
 * strings to trackEvent, which forwards it to AdjustHelper and AnalyticsAgent. When the first
 * caller string matches one value, it also builds a JSON revenue record for
 * AdNetworkInitializer.notifyListener; every literal comes from DraraVio.XorUtil.xorString, and
 * the only shared state is the log tag.
 */
package vellaBex;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.AnalyticsAgent;

import drateTro.StatsManager;

import org.json.JSONObject;

public class AdEventLogger {
    /**
     * Log tag used only by the fallback branch of normalizeNetwork; it starts empty and is
     * replaced in the static block below.
     */
    private static String TAG = "";

    static {
        // Runs once when the class is first loaded, so TAG holds its final value before any static
        // method here can run.
        TAG = DraraVio.XorUtil.xorString(new byte[0], "");
    }

    // Maps a mediation network name to its reporting name; unknown names are logged and returned unchanged.
    public static String normalizeNetwork(String str) {
        // 65535 is the largest char value and matches no case in the second switch, so an input
        // that selects nothing here reaches the default branch there.
        char c = 65535;
        String str2;
        // A null name throws NullPointerException here. The hash only narrows the choice and each
        // case still checks equals, so a different string with the same hash leaves c at 65535.
        // For example, an input with hash 2336756 that passes its equals test gets c = 13, and the
        // second switch returns the case 13 string.
        switch (str.hashCode()) {
            case -2118473762:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 10;
                }
                break;
            case -2101398755:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 3;
                }
                break;
            case -2101048242:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 11;
                }
                break;
            case -1911674237:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 19;
                }
                break;
            case -1841273621:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 32;
                }
                break;
            case -1815097323:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 20;
                }
                break;
            case -1797095055:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 22;
                }
                break;
            case -1721428911:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 25;
                }
                break;
            case -1654014959:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 26;
                }
                break;
            case -1483680708:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 30;
                }
                break;
            case -1449420461:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 2;
                }
                break;
            case -1275066445:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 7;
                }
                break;
            case -1207509743:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 29;
                }
                break;
            case -1164953351:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 15;
                }
                break;
            case -885611305:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 8;
                }
                break;
            case -795510179:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 16;
                }
                break;
            case -792031545:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 6;
                }
                break;
            case -646417621:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 1;
                }
                break;
            case -513187163:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 4;
                }
                break;
            case 2336756:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 13;
                }
                break;
            case 2390490:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 14;
                }
                break;
            case 2424269:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 17;
                }
                break;
            case 2581482:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 21;
                }
                break;
            case 63078704:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 27;
                }
                break;
            case 82545010:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 28;
                }
                break;
            case 149942051:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 12;
                }
                break;
            case 561774310:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 5;
                }
                break;
            case 822154038:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 9;
                }
                break;
            case 1214795319:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 0;
                }
                break;
            case 1536087374:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 18;
                }
                break;
            case 1550256801:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 31;
                }
                break;
            case 1553154373:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 23;
                }
                break;
            case 2015979731:
                if (str.equals(DraraVio.XorUtil.xorString(new byte[0], ""))) {
                    c = 24;
                }
                break;
            default:
                break;
        }
        // Indices 0 to 32 are each set by exactly one hash case above. Indices 0, 1 and 2 share
        // one result, as do 6 and 7, so several incoming names can map to the same reporting name.
        switch (c) {
            case 0:
            case 1:
            case 2:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 3:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 4:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 5:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 6:
            case 7:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 8:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 9:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 10:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 11:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 12:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 13:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 14:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 15:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 16:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 17:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 18:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 19:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 20:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 21:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 22:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 23:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 24:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 25:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 26:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 27:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 28:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 29:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 30:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 31:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            case 32:
                str2 = DraraVio.XorUtil.xorString(new byte[0], "");
                break;
            default:
                // An unmatched name is written to the error log with the name appended, and the
                // input itself is returned, so the result is never null.
                Log.e(TAG, DraraVio.XorUtil.xorString(new byte[0], "") + str);
                str2 = str;
                break;
        }
        return str2;
    }

    /**
     * Overload for callers holding the ad as a plain Object; a non-MaxAd argument throws
     * ClassCastException here instead of being skipped.
     */
    public static void logAdEvent(String str, String str2, Object obj) {
        logAdEvent(str, str2, (MaxAd) obj);
    }

    /**
     * The two strings swap positions across calls. str2 goes second to StatsManager.logAd and
     * first to trackEvent. str goes fifth to logAd and second to trackEvent, and it alone decides
     * whether the JSON record below is sent.
     */
    public static void logAdEvent(String str, String str2, MaxAd maxAd) {
        // Normalized once and reused for both StatsManager and trackEvent; a null network name
        // throws before anything is logged.
        String normalizeNetwork = normalizeNetwork(maxAd.getNetworkName());
        // The ad unit id is passed twice, in the third and eighth positions. This call is outside
        // any try, so an exception here skips trackEvent and the JSON record.
        StatsManager.logAd(DraraVio.XorUtil.xorString(new byte[0], ""), str2, maxAd.getAdUnitId(), DraraVio.XorUtil.xorString(new byte[0], ""), str, maxAd.getRevenue(), DraraVio.XorUtil.xorString(new byte[0], ""), maxAd.getAdUnitId(), normalizeNetwork, maxAd.getNetworkPlacement());
        // trackEvent catches its own SDK failures, so a failing tracking call does not stop the
        // JSON step below.
        trackEvent(str2, str, normalizeNetwork);
        try {
            // Only events whose str equals this one value produce the record; TextUtils.equals
            // accepts a null str without throwing.
            if (TextUtils.equals(str, DraraVio.XorUtil.xorString(new byte[0], ""))) {
                // Revenue is stored under two keys, and the network is the raw getNetworkName
                // value rather than the normalized one.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), str2);
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), maxAd.getRevenue());
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), DraraVio.XorUtil.xorString(new byte[0], ""));
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), maxAd.getNetworkName());
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), maxAd.getFormat().getDisplayName());
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), maxAd.getAdUnitId());
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), maxAd.getRevenue());
                jSONObject.put(DraraVio.XorUtil.xorString(new byte[0], ""), DraraVio.XorUtil.xorString(new byte[0], ""));
                // The listener receives serialized JSON text. Any exception in building or sending
                // it is swallowed by the empty catch, such as the JSONException that put throws
                // for a NaN or infinite revenue.
                AdNetworkInitializer.notifyListener(jSONObject.toString());
            }
        } catch (Exception unused) {
        }
    }

    private static void recordEvent(String str, String str2) {
    }

    /**
     * str is the event prefix, str2 the event kind, and str3 the normalized network, which only
     * AnalyticsAgent receives.
     */
    private static void trackEvent(String str, String str2, String str3) {
        recordEvent(str2, str);
        // For a prefix P and kind K the name is P, then the separator string, then K; both SDK
        // calls below get this same name.
        String str4 = str + DraraVio.XorUtil.xorString(new byte[0], "") + str2;
        // Each SDK call sits in its own try, so a failure in AdjustHelper still lets
        // AnalyticsAgent run; failures only print a stack trace.
        try {
            com.appsflyer.AdjustHelper.trackEvent(str4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An exception from SdkBridge.getContext is caught by the same block as the report
            // call itself.
            AnalyticsAgent.report(com.appsflyer.ad.SdkBridge.getContext(), str4, str3);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
