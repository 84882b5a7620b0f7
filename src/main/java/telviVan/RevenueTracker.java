/*
 * Turns positive ad revenue amounts, given as JSON, into Facebook app events and keeps running
 * totals in persistent key-value storage. onRevenue parses and filters each amount, then
 * trackRevenue logs it at once and adds it to a lifetime total and to three windows: the first 24,
 * 48 and 72 hours after the first tracked revenue. Once a window has closed, the next revenue call
 * sends that window's sum once. A stored flag records that it was sent. init should run first,
 * because the debug flag it sets decides the verbose logging.
 */
package telviVan;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.FeatureFlags;
import com.appsflyer.ad.SdkBridge;
import com.appsflyer.SdkCore;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.json.JSONObject;

import norteVio.CommonUtils;

public class RevenueTracker {
    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private static RevenueTracker instance;

    /**
     * Stays false until init runs, so trackRevenue skips its verbose log when init has not been
     * called.
     */
    private boolean isDebug = false;

    private RevenueTracker() {

    }

    public static RevenueTracker getInstance() {
        if (instance == null) {
            instance = new RevenueTracker();
        }
        return instance;
    }

    public void init() {
        // The flag comes from the app's FLAG_DEBUGGABLE bit, not from a build constant. When it is
        // set, Facebook SDK debug output and app-event logging are turned on.
        isDebug = (SdkCore.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) {
            Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }

    public void onRevenue(String revenue) {
        try {
            // Nothing is parsed or stored while the feature flag is off, so revenue from that time
            // never reaches the totals or the windows.
            if (!FeatureFlags.isFacebookRevenueEnabled()){
                return;
            }
            if (SdkBridge.getAppEventsLogger() == null) {
                Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                return;
            }

            // A missing key or bad JSON throws a JSONException, which the catch below prints and
            // drops.
            double amount = new JSONObject(revenue).getDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + amount);
            // Zero and negative amounts are ignored. The double is narrowed to float, which can
            // round very precise values.
            if (amount > 0) {
                trackRevenue((float) amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackRevenue(float revenue) {
        if (isDebug) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + revenue);
        }
        // Send in any case
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenue);
        // A stored int, read with a default of 0, gates the lifetime total, so an absent key still
        // lets revenue accumulate. Above 8, the total stops growing but the windows below still
        // update.
        if (CommonUtils.getByKey(SdkBridge.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), 0) <= 8) {
            float total = CommonUtils.getByKey(SdkCore.getContext(), keyTotalRevenue, 0.0f) + revenue;
            CommonUtils.putAndCommitKey(SdkCore.getContext(), keyTotalRevenue, total);
        }
        // Accumulate into the 24h/48h/72h sums and send each finished sum once
        if (getHoursSinceStart() < 24) {
            float sum1 = CommonUtils.getByKey(SdkCore.getContext(), keySumDay1, 0.0f) + revenue;
            CommonUtils.putAndCommitKey(SdkCore.getContext(), keySumDay1, sum1);

            float sum2 = CommonUtils.getByKey(SdkCore.getContext(), keySumDay2, 0.0f) + revenue;
            CommonUtils.putAndCommitKey(SdkCore.getContext(), keySumDay2, sum2);

            float sum3 = CommonUtils.getByKey(SdkCore.getContext(), keySumDay3, 0.0f) + revenue;
            CommonUtils.putAndCommitKey(SdkCore.getContext(), keySumDay3, sum3);
        } else if (getHoursSinceStart() < 48) {
            float sum2 = CommonUtils.getByKey(SdkCore.getContext(), keySumDay2, 0.0f) + revenue;
            CommonUtils.putAndCommitKey(SdkCore.getContext(), keySumDay2, sum2);

            float sum3 = CommonUtils.getByKey(SdkCore.getContext(), keySumDay3, 0.0f) + revenue;
            CommonUtils.putAndCommitKey(SdkCore.getContext(), keySumDay3, sum3);

            // A closed window is reported only when a later revenue arrives. The sent flag is
            // saved before sendEvent, so if the send throws, that sum is not sent again.
            if (!CommonUtils.getByKey(SdkCore.getContext(), keySentDay1, false)) {
                float revenueSent = CommonUtils.getByKey(SdkCore.getContext(), keySumDay1, 0.0f);
                CommonUtils.putAndCommitKey(SdkCore.getContext(), keySentDay1, true);
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenueSent);
            }
        } else if (getHoursSinceStart() < 72) {
            float sum3 = CommonUtils.getByKey(SdkCore.getContext(), keySumDay3, 0.0f) + revenue;
            CommonUtils.putAndCommitKey(SdkCore.getContext(), keySumDay3, sum3);

            if (!CommonUtils.getByKey(SdkCore.getContext(), keySentDay1, false)) {
                float revenueSent = CommonUtils.getByKey(SdkCore.getContext(), keySumDay1, 0.0f);
                CommonUtils.putAndCommitKey(SdkCore.getContext(), keySentDay1, true);
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenueSent);
            }

            if (!CommonUtils.getByKey(SdkCore.getContext(), keySentDay2, false)) {
                float revenueSent = CommonUtils.getByKey(SdkCore.getContext(), keySumDay2, 0.0f);
                CommonUtils.putAndCommitKey(SdkCore.getContext(), keySentDay2, true);
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenueSent);
            }
        } else {
            if (!CommonUtils.getByKey(SdkCore.getContext(), keySentDay1, false)) {
                float revenueSent = CommonUtils.getByKey(SdkCore.getContext(), keySumDay1, 0.0f);
                CommonUtils.putAndCommitKey(SdkCore.getContext(), keySentDay1, true);
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenueSent);
            }

            if (!CommonUtils.getByKey(SdkCore.getContext(), keySentDay2, false)) {
                float revenueSent = CommonUtils.getByKey(SdkCore.getContext(), keySumDay2, 0.0f);
                CommonUtils.putAndCommitKey(SdkCore.getContext(), keySentDay2, true);
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenueSent);
            }

            if (!CommonUtils.getByKey(SdkCore.getContext(), keySentDay3, false)) {
                float revenueSent = CommonUtils.getByKey(SdkCore.getContext(), keySumDay3, 0.0f);
                CommonUtils.putAndCommitKey(SdkCore.getContext(), keySentDay3, true);
                sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenueSent);
            }
        }
    }

    private void sendEvent(String event, float revenue) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + event + DraraVio.XorUtil.xorString(new byte[]{}, "") + revenue);
        Bundle parameters = new Bundle();
        parameters.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
        parameters.putInt(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1);
        parameters.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
        parameters.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
        // Event names match case-insensitively. Only the two names checked here get the extra int
        // parameter.
        if (DraraVio.XorUtil.xorString(new byte[]{}, "").equalsIgnoreCase(event)) {
            parameters.putInt(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1);
        } else if (DraraVio.XorUtil.xorString(new byte[]{}, "").equalsIgnoreCase(event)) {
            parameters.putInt(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1);
        }
        // The value is scaled by 7.85 before logging. For example, a revenue of 2.0 is logged as
        // 15.7.
        SdkBridge.getAppEventsLogger().logEvent(event, revenue * 7.85f, parameters);
    }

    /**
     * These are the persistent storage keys. They are filled in by the static block below when the
     * class loads.
     */
    private static String keyStartTime = "";
    private static String keySumDay1 = "";
    private static String keySumDay2 = "";
    private static String keySumDay3 = "";
    private static String keySentDay1 = "";
    private static String keySentDay2 = "";
    private static String keySentDay3 = "";
    /**
     * This one is public, so other classes can read the lifetime total under the same key.
     */
    public static String keyTotalRevenue = "";
    static {
        keyStartTime = DraraVio.XorUtil.xorString(new byte[]{}, "");
        keySumDay1 = DraraVio.XorUtil.xorString(new byte[]{}, "");
        keySumDay2 = DraraVio.XorUtil.xorString(new byte[]{}, "");
        keySumDay3 = DraraVio.XorUtil.xorString(new byte[]{}, "");
        keySentDay1 = DraraVio.XorUtil.xorString(new byte[]{}, "");
        keySentDay2 = DraraVio.XorUtil.xorString(new byte[]{}, "");
        keySentDay3 = DraraVio.XorUtil.xorString(new byte[]{}, "");
        keyTotalRevenue = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    /**
     * Both times are cut to whole epoch hours before they are subtracted. A start at 10:59 and a
     * call at 11:01 therefore count as 1 hour, and a start at 10:00 with a call at 10:59 counts as
     * 0.
     */
    private int getHoursSinceStart() {
        long _start = CommonUtils.getByKey(SdkCore.getContext(), keyStartTime, 0L);
        long _now = System.currentTimeMillis();
        int now = (int) (_now / 3600000);
        int start = (int) (_start / 3600000);
        // A stored 0 means no start yet. The current time is saved, so this call returns 0 and
        // later calls count from it.
        if (_start == 0) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

            CommonUtils.putAndCommitKey(SdkCore.getContext(), keyStartTime, _now);
            start = now;
        }


        return now - start;
    }
}
