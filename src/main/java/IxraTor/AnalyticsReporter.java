/*
 * Reports ad revenue to Firebase Analytics, with running sums kept in persistent storage through
 * CommonUtils. init must run first: it obtains Firebase, reads the debug flag and fills five scale
 * factors. Until then, each method that logs to Firebase returns early and no scaled sums are
 * kept. updatePayload stores five cumulative thresholds. onRevenue logs each raw event, then
 * passes positive amounts to checkRevenue. checkRevenue clears the stored sums every 24 hours and
 * then updates three accumulators: a lifetime total that fires one event per threshold crossed, a
 * pending sum, and per-factor scaled sums. Each accumulator flushes once it reaches 0.01.
 */
package IxraTor;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkCore;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import norteVio.CommonUtils;

public class AnalyticsReporter {

    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * Each name maps to a factor that reportThresholds multiplies into every amount. The names
     * also key the persisted per-factor sums through prefixed.
     */
    private final Map<String, Double> thresholds = new HashMap<>();
    /**
     * Stays null until init runs.
     */
    private FirebaseAnalytics firebaseAnalytics = null;
    /**
     * While this is empty, onRevenue drops amounts after logging the raw event.
     */
    private String lastPayload = "";
    private boolean debugMode = false;

    private static AnalyticsReporter instance;

    /**
     * Cumulative total thresholds, with index 0 taken from c100 and index 4 from c001. They are
     * all zero until a payload parses, so no crossing fires: a total of 0 is not below 0.
     */
    private double[] revenueBuckets = new double[5];

    /**
     * Lazily creates the shared instance on first call.
     */
    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    private AnalyticsReporter() {

    }

    public void init() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(SdkCore.getContext());
        // Tests the FLAG_DEBUGGABLE bit; the result gates only the verbose Log.v output.
        debugMode = (SdkCore.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // These are HashMap puts, so a repeated name would overwrite its earlier factor and leave
        // fewer than five entries.
        thresholds.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), 0.9);
        thresholds.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), 0.8);
        thresholds.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), 0.7);
        thresholds.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), 0.6);
        thresholds.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), 0.5);
    }

    public void updatePayload(String payload) {

        if (!isEnabled()) {
            return;
        }

        if (debugMode) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + payload);
        }
        // An empty payload, or one equal to the fixed value below, leaves the previous payload and
        // buckets unchanged.
        if (TextUtils.isEmpty(payload)) {
        } else if (TextUtils.equals(payload, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
        } else {
            // Stored before parsing, so even a payload that fails to parse enables revenue
            // handling while revenueBuckets keeps its old values.
            lastPayload = payload;
            storeBuckets(payload);
        }
    }

    public void onRevenue(String jsString) {

        // Runs before the feature and payload checks, so every event reaches Firebase as a raw
        // event once init has run.
        logRawEvent(jsString);

        if (!isEnabled()) {
            return;
        }

        // skip revenue if last payload is empty
        if (TextUtils.isEmpty(lastPayload)) {
            return;
        }

        try {
            JSONObject revInfo = new JSONObject(jsString);
            // getDouble throws on a missing or non-numeric field; the catch below swallows it, so
            // such events are only logged raw. Zero and negative amounts are ignored.
            double revenueValue = revInfo.getDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            if (revenueValue > 0) {
                checkRevenue(revenueValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void logRawEvent(String jsString) {

        try {

            if (firebaseAnalytics == null) {
                return;
            }

            // opt accessors turn missing fields into an empty string or NaN, so only a JSON parse
            // failure reaches the catch.
            JSONObject obj = new JSONObject(jsString);
            Bundle bundle = new Bundle();

            bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, "")));
            bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, "")));
            bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, "")));
            bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, "")));
            bundle.putDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""), obj.optDouble(DraraVio.XorUtil.xorString(new byte[]{}, "")));
            bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, "")));

            firebaseAnalytics.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isEnabled() {
        return FeatureFlags.isFirebaseRevenueEnabled();
    }

    private void storeBuckets(String res) {

        if (!isEnabled()) {
            return;
        }

        try {
            // All five getDouble calls run before any array write, so one missing field leaves
            // revenueBuckets entirely unchanged.
            JSONObject obj = new JSONObject(res);
            double c001 = obj.getDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            double c005 = obj.getDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            double c010 = obj.getDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            double c050 = obj.getDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            double c100 = obj.getDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""));

            revenueBuckets[0] = c100;
            revenueBuckets[1] = c050;
            revenueBuckets[2] = c010;
            revenueBuckets[3] = c005;
            revenueBuckets[4] = c001;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares whole hours since the epoch. For example, a last reset at hour 100 and now at hour
     * 150 gives deltaHour 50. The stored time advances by 50 / 24 = 2 days to hour 148, which
     * keeps the original time of day, and the method returns true. Below 24 hours nothing is
     * written.
     */
    private static boolean shouldReset() {

        long lastResetTime = CommonUtils.getByKey(SdkCore.getContext(), lastResetKey, 0L);
        long nowTime = System.currentTimeMillis();
        long nowHour = nowTime / (60 * 60 * 1000);
        long lastResetHour = lastResetTime / (60 * 60 * 1000);
        int deltaHour = (int) nowHour - (int) lastResetHour;
        if (deltaHour >= 24) {
            //when distance too large, skip middle hour
            long candidateLastResetTime = lastResetTime + (deltaHour / 24) * 24 * 60 * 60 * 1000L;
            // A stored 0 means no reset was recorded yet, so the window starts now.
            if (lastResetTime == 0) {
                candidateLastResetTime = nowTime;
            }

            CommonUtils.putAndCommitKey(SdkCore.getContext(), lastResetKey, candidateLastResetTime);
            return true;
        }
        return false;
    }

    /**
     * Storage keys for the last reset time, lifetime total and pending sum. eventPrefix also
     * prefixes each per-factor key.
     */
    private static String lastResetKey = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private static String totalValueKey = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private static String pendingValueKey = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private static String eventPrefix = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private void checkRevenue(double amount) {
        if (!isEnabled()) {
            return;
        }
        if (debugMode) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + amount);
        }
        // The reset runs before accumulating, so the current amount counts toward the new window.
        // Total, pending and every per-factor sum go back to zero.
        if (shouldReset()) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            CommonUtils.putAndCommitKey(SdkCore.getContext(), totalValueKey, (float) 0);
            CommonUtils.putAndCommitKey(SdkCore.getContext(), pendingValueKey, (float) 0);
            for (String key : thresholds.keySet()) {
                CommonUtils.putAndCommitKey(SdkCore.getContext(), prefixed(key), (float) 0);
            }
        }
        accumulateTotal(amount);
        accumulatePending(amount);
        reportThresholds(amount);
    }

    /**
     * Example: an old total of 0.04 plus 0.02 gives 0.06, which crosses a 0.05 bucket once. Later
     * increments do not fire it again, because the old total is already at least 0.05, until a
     * reset zeroes the total.
     */
    private void accumulateTotal(double amount) {
        float oldTotal = CommonUtils.getByKey(SdkCore.getContext(), totalValueKey, 0.0F);

        float totalF = (float) (oldTotal + amount);
        CommonUtils.putAndCommitKey(SdkCore.getContext(), totalValueKey, totalF);

        logBucketCrossings(oldTotal, totalF);
    }

    private void accumulatePending(double amount) {
        float oldPending = CommonUtils.getByKey(SdkCore.getContext(), pendingValueKey, 0.0F);

        float pendingF = (float) (oldPending + amount);
        if (debugMode) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + pendingF);
        }
        // Example: 0.004 plus 0.003 gives 0.007, which is stored. A further 0.005 makes 0.012,
        // which is logged, and the stored value is set to zero.
        if (pendingF >= 0.01F) {
            logPendingRevenue(pendingF);
            CommonUtils.putAndCommitKey(SdkCore.getContext(), pendingValueKey, (float) 0);
        } else {
            CommonUtils.putAndCommitKey(SdkCore.getContext(), pendingValueKey, pendingF);
        }

    }

    /**
     * Each factor keeps its own persisted sum of scaled amounts. Example: with factor 0.5, an
     * amount of 0.01 stores 0.005, and a second 0.01 reaches 0.01 and is logged. Each entry has
     * its own try, so one failure does not stop the others.
     */
    private void reportThresholds(double amount) {
        if (firebaseAnalytics == null) {
            return;
        }
        for (Map.Entry<String, Double> en : thresholds.entrySet()) {
            try {
                String bName = en.getKey();
                double amountScaled = amount * en.getValue();
                String nkey = prefixed(bName);
                float pending = CommonUtils.getByKey(SdkCore.getContext(), nkey, 0.0F);
                float pendingF = (float) (pending + amountScaled);
                if (debugMode) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + pendingF);
                }
                if (pendingF >= 0.01F) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""), pendingF);
                    bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));

                    firebaseAnalytics.logEvent(eventName(DraraVio.XorUtil.xorString(new byte[]{}, "") + bName), bundle);
                    if (debugMode) {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + bName);
                    }

                    CommonUtils.putAndCommitKey(SdkCore.getContext(), nkey, (float) 0);
                } else {
                    // Below 0.01 the scaled sum carries over to later calls.
                    CommonUtils.putAndCommitKey(SdkCore.getContext(), nkey, pendingF);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //prefix bucket names buckets
    private String prefixed(String bucketname) {
        // The reset in checkRevenue and reportThresholds both build keys here, so the zeroed keys
        // match the accumulated ones.
        return eventPrefix + bucketname;
    }

    //log buckets
    private void logBucketCrossings(double oldTotal, double newTotal) {
        if (firebaseAnalytics == null) {
            return;
        }

        // A single increment can cross several buckets, and each crossed bucket logs its own
        // event.
        for (int i = 0; i < revenueBuckets.length; i++) {

            if (oldTotal < revenueBuckets[i] && newTotal >= revenueBuckets[i]) {

                Bundle bundle = new Bundle();
                bundle.putDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""), revenueBuckets[i]);
                bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));

                String bucketName;
                switch (i) {
                    case 0:
                        bucketName = DraraVio.XorUtil.xorString(new byte[]{}, "");
                        break;

                    case 1:
                        bucketName = DraraVio.XorUtil.xorString(new byte[]{}, "");
                        break;

                    case 2:
                        bucketName = DraraVio.XorUtil.xorString(new byte[]{}, "");
                        break;

                    case 3:
                        bucketName = DraraVio.XorUtil.xorString(new byte[]{}, "");
                        break;

                    default:
                        // Index 4 falls to the default case.
                        bucketName = DraraVio.XorUtil.xorString(new byte[]{}, "");
                        break;
                }

                firebaseAnalytics.logEvent(eventName(bucketName), bundle);

                if (debugMode) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + bucketName);
                }
            }
        }
    }

    private void logPendingRevenue(double amount) {
        if (firebaseAnalytics == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putDouble(DraraVio.XorUtil.xorString(new byte[]{}, ""), amount);
        bundle.putString(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));

        firebaseAnalytics.logEvent(eventName(DraraVio.XorUtil.xorString(new byte[]{}, "")), bundle);
        if (debugMode) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    private String eventName(String subName) {
        // Every event name starts with the product name from FeatureFlags followed by a fixed
        // separator.
        return FeatureFlags.getProductName() + DraraVio.XorUtil.xorString(new byte[]{}, "") + subName;
    }

}
