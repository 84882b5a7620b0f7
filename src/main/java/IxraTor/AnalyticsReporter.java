package IxraTor;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.EvbeRen_2;
import com.appsflyer.pelmeDor_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import norteVio.OoNmyYS_party_2;

public class AnalyticsReporter {

    private final String TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private final Map<String, Double> thresholds = new HashMap<>();
    private FirebaseAnalytics firebaseAnalytics = null;
    private String lastPayload = "";
    private boolean debugMode = false;

    private static AnalyticsReporter instance;

    private double[] revenueBuckets = new double[5];

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    private AnalyticsReporter() {

    }

    public void init() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(pelmeDor_2.getContext());
        debugMode = (pelmeDor_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        thresholds.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0.9);
        thresholds.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0.8);
        thresholds.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0.7);
        thresholds.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0.6);
        thresholds.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0.5);
    }

    public void updatePayload(String payload) {

        if (!isEnabled()) {
            return;
        }

        if (debugMode) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + payload);
        }
        if (TextUtils.isEmpty(payload)) {
        } else if (TextUtils.equals(payload, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))) {
        } else {
            lastPayload = payload;
            storeBuckets(payload);
        }
    }

    public void onRevenue(String jsString) {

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
            double revenueValue = revInfo.getDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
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

            JSONObject obj = new JSONObject(jsString);
            Bundle bundle = new Bundle();

            bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), obj.optString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")));
            bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), obj.optString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")));
            bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), obj.optString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")));
            bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), obj.optString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")));
            bundle.putDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), obj.optDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")));
            bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), obj.optString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")));

            firebaseAnalytics.logEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isEnabled() {
        return EvbeRen_2.syta79t_party();
    }

    private void storeBuckets(String res) {

        if (!isEnabled()) {
            return;
        }

        try {
            JSONObject obj = new JSONObject(res);
            double c001 = obj.getDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            double c005 = obj.getDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            double c010 = obj.getDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            double c050 = obj.getDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            double c100 = obj.getDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

            revenueBuckets[0] = c100;
            revenueBuckets[1] = c050;
            revenueBuckets[2] = c010;
            revenueBuckets[3] = c005;
            revenueBuckets[4] = c001;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean shouldReset() {

        long lastResetTime = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), lastResetKey, 0L);
        long nowTime = System.currentTimeMillis();
        long nowHour = nowTime / (60 * 60 * 1000);
        long lastResetHour = lastResetTime / (60 * 60 * 1000);
        int deltaHour = (int) nowHour - (int) lastResetHour;
        if (deltaHour >= 24) {
            //when distance too large, skip middle hour
            long candidateLastResetTime = lastResetTime + (deltaHour / 24) * 24 * 60 * 60 * 1000L;
            if (lastResetTime == 0) {
                candidateLastResetTime = nowTime;
            }

            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), lastResetKey, candidateLastResetTime);
            return true;
        }
        return false;
    }

    private static String lastResetKey = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private static String totalValueKey = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private static String pendingValueKey = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private static String eventPrefix = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private void checkRevenue(double amount) {
        if (!isEnabled()) {
            return;
        }
        if (debugMode) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + amount);
        }
        if (shouldReset()) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), totalValueKey, (float) 0);
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), pendingValueKey, (float) 0);
            for (String key : thresholds.keySet()) {
                OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), prefixed(key), (float) 0);
            }
        }
        accumulateTotal(amount);
        accumulatePending(amount);
        reportThresholds(amount);
    }

    private void accumulateTotal(double amount) {
        float oldTotal = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), totalValueKey, 0.0F);

        float totalF = (float) (oldTotal + amount);
        OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), totalValueKey, totalF);

        logBucketCrossings(oldTotal, totalF);
    }

    private void accumulatePending(double amount) {
        float oldPending = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), pendingValueKey, 0.0F);

        float pendingF = (float) (oldPending + amount);
        if (debugMode) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + pendingF);
        }
        if (pendingF >= 0.01F) {
            logPendingRevenue(pendingF);
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), pendingValueKey, (float) 0);
        } else {
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), pendingValueKey, pendingF);
        }

    }

    private void reportThresholds(double amount) {
        if (firebaseAnalytics == null) {
            return;
        }
        for (Map.Entry<String, Double> en : thresholds.entrySet()) {
            try {
                String bName = en.getKey();
                double amountScaled = amount * en.getValue();
                String nkey = prefixed(bName);
                float pending = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), nkey, 0.0F);
                float pendingF = (float) (pending + amountScaled);
                if (debugMode) {
                    Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + pendingF);
                }
                if (pendingF >= 0.01F) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), pendingF);
                    bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

                    firebaseAnalytics.logEvent(eventName(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + bName), bundle);
                    if (debugMode) {
                        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + bName);
                    }

                    OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), nkey, (float) 0);
                } else {
                    OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), nkey, pendingF);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //prefix bucket names buckets
    private String prefixed(String bucketname) {
        return eventPrefix + bucketname;
    }

    //log buckets
    private void logBucketCrossings(double oldTotal, double newTotal) {
        if (firebaseAnalytics == null) {
            return;
        }

        for (int i = 0; i < revenueBuckets.length; i++) {

            if (oldTotal < revenueBuckets[i] && newTotal >= revenueBuckets[i]) {

                Bundle bundle = new Bundle();
                bundle.putDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenueBuckets[i]);
                bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

                String bucketName;
                switch (i) {
                    case 0:
                        bucketName = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                        break;

                    case 1:
                        bucketName = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                        break;

                    case 2:
                        bucketName = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                        break;

                    case 3:
                        bucketName = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                        break;

                    default:
                        bucketName = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
                        break;
                }

                firebaseAnalytics.logEvent(eventName(bucketName), bundle);

                if (debugMode) {
                    Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + bucketName);
                }
            }
        }
    }

    private void logPendingRevenue(double amount) {
        if (firebaseAnalytics == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), amount);
        bundle.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

        firebaseAnalytics.logEvent(eventName(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")), bundle);
        if (debugMode) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        }
    }

    private String eventName(String subName) {
        return EvbeRen_2.EvbeRen() + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + subName;
    }

}
