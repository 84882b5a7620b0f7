package telviVan;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.EvbeRen_2;
import com.appsflyer.ad.vellaBex_2;
import com.appsflyer.pelmeDor_2;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.json.JSONObject;

import norteVio.OoNmyYS_party_2;

public class RevenueTracker {
    private final String TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private static RevenueTracker instance;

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
        isDebug = (pelmeDor_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) {
            Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }

    public void onRevenue(String revenue) {
        try {
            if (!EvbeRen_2.v8ExF6e_party()){
                return;
            }
            if (vellaBex_2.garmeRia() == null) {
                Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                return;
            }

            double amount = new JSONObject(revenue).getDouble(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + amount);
            if (amount > 0) {
                trackRevenue((float) amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackRevenue(float revenue) {
        if (isDebug) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + revenue);
        }
        // Send in any case
        sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenue);
        if (OoNmyYS_party_2.getByKey(vellaBex_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0) <= 8) {
            float total = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keyTotalRevenue, 0.0f) + revenue;
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keyTotalRevenue, total);
        }
        // Accumulate into the 24h/48h/72h sums and send each finished sum once
        if (getHoursSinceStart() < 24) {
            float sum1 = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay1, 0.0f) + revenue;
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySumDay1, sum1);

            float sum2 = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay2, 0.0f) + revenue;
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySumDay2, sum2);

            float sum3 = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay3, 0.0f) + revenue;
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySumDay3, sum3);
        } else if (getHoursSinceStart() < 48) {
            float sum2 = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay2, 0.0f) + revenue;
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySumDay2, sum2);

            float sum3 = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay3, 0.0f) + revenue;
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySumDay3, sum3);

            if (!OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySentDay1, false)) {
                float revenueSent = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay1, 0.0f);
                OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySentDay1, true);
                sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenueSent);
            }
        } else if (getHoursSinceStart() < 72) {
            float sum3 = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay3, 0.0f) + revenue;
            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySumDay3, sum3);

            if (!OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySentDay1, false)) {
                float revenueSent = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay1, 0.0f);
                OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySentDay1, true);
                sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenueSent);
            }

            if (!OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySentDay2, false)) {
                float revenueSent = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay2, 0.0f);
                OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySentDay2, true);
                sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenueSent);
            }
        } else {
            if (!OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySentDay1, false)) {
                float revenueSent = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay1, 0.0f);
                OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySentDay1, true);
                sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenueSent);
            }

            if (!OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySentDay2, false)) {
                float revenueSent = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay2, 0.0f);
                OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySentDay2, true);
                sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenueSent);
            }

            if (!OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySentDay3, false)) {
                float revenueSent = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keySumDay3, 0.0f);
                OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keySentDay3, true);
                sendEvent(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), revenueSent);
            }
        }
    }

    private void sendEvent(String event, float revenue) {
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + event + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + revenue);
        Bundle parameters = new Bundle();
        parameters.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        parameters.putInt(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 1);
        parameters.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        parameters.putString(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        if (DraraVio.DraraVio_2.vellaBex(new byte[]{}, "").equalsIgnoreCase(event)) {
            parameters.putInt(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 1);
        } else if (DraraVio.DraraVio_2.vellaBex(new byte[]{}, "").equalsIgnoreCase(event)) {
            parameters.putInt(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 1);
        }
        vellaBex_2.garmeRia().logEvent(event, revenue * 7.85f, parameters);
    }

    private static String keyStartTime = "";
    private static String keySumDay1 = "";
    private static String keySumDay2 = "";
    private static String keySumDay3 = "";
    private static String keySentDay1 = "";
    private static String keySentDay2 = "";
    private static String keySentDay3 = "";
    public static String keyTotalRevenue = "";
    static {
        keyStartTime = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        keySumDay1 = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        keySumDay2 = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        keySumDay3 = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        keySentDay1 = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        keySentDay2 = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        keySentDay3 = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        keyTotalRevenue = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    }

    private int getHoursSinceStart() {
        long _start = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), keyStartTime, 0L);
        long _now = System.currentTimeMillis();
        int now = (int) (_now / 3600000);
        int start = (int) (_start / 3600000);
        if (_start == 0) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

            OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), keyStartTime, _now);
            start = now;
        }


        return now - start;
    }
}
