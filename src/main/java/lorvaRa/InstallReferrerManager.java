/*
 * Reads the Play install referrer and passes it on. init opens an InstallReferrerClient. On
 * success, when the install or click timestamp is positive and the referrer is non-empty,
 * handleReferrer extracts tracking parameters, reports the referrer, saves it under a fixed key
 * and calls the listener. Disconnects trigger further init calls, either immediately or on a
 * three-minute timer, up to a cap. reportStoredReferrer resends the saved value later.
 */
package lorvaRa;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.SdkCore;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import drateTro.StatsManager;

import norteVio.CommonUtils;
import norteVio.Tracker;

public class InstallReferrerManager {
    public static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private lorvaRa.ReferrerListener referrerListener;
    /**
     * Both static fields last for the whole process, and nothing here resets them, so the retry
     * cap counts every disconnect since start.
     */
    private static boolean referrerReceived = false;
    private InstallReferrerClient referrerClient;
    private static int retryCount = 0 ;
    /**
     * Created with the looper of the thread that first initializes this class, which therefore
     * needs a looper.
     */
    private static final Handler handler = new Handler();
    /**
     * One runnable is reused, so removeCallbacks can cancel the pending retry.
     */
    private Runnable runnable = null;


    // Lazily created singleton instance.
    private static class Holder {
        /**
         * Class initialization creates this instance on the first getInstance call, exactly once.
         */
        private static final InstallReferrerManager INSTANCE = new InstallReferrerManager();
    }

    public static InstallReferrerManager getInstance() {
        return InstallReferrerManager.Holder.INSTANCE;
    }

    private InstallReferrerManager() {
    }

    public void init(final Context context) {
        // A restricted context skips the referrer lookup entirely.
        if (context.isRestricted())
            return;
        // Each init builds a new client. The previous client's connection was ended in its
        // callbacks.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));

                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            // When both timestamps are zero, the response is treated as carrying
                            // no install data.
                            if (response.getInstallBeginTimestampSeconds() > 0L || response.getReferrerClickTimestampSeconds() > 0L) {
                                String installReferrer = response.getInstallReferrer();
                                Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + installReferrer);
                                // An empty referrer is neither handled nor marks the referrer as
                                // received, so immediate reconnects continue.
                                if (!TextUtils.isEmpty(installReferrer)) {
                                    handleReferrer(context.getApplicationContext(), installReferrer);
                                    // The flag is set only after handleReferrer returns. Its only
                                    // effect is to end the immediate reconnects.
                                    referrerReceived = true;
                                }
                            }
                        } catch(Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available in the current Play Store app.
                        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        break;
                }
                // The connection is ended after every response code, including codes not listed
                // above.
                if ( referrerClient != null)
                    referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Reconnect right away up to 100 times while no referrer was received,
                // otherwise retry every three minutes until 120 attempts are reached.
                Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                if ( referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Example: with no referrer yet and retryCount at 5, a disconnect reconnects at
                // once and makes it 6. From 100 on, each disconnect adds one and schedules init in
                // three minutes. The disconnect that brings the count to 120 cancels the pending
                // run and stops.
                if (!referrerReceived && retryCount < 100){
                    retryCount++;
                    init(context.getApplicationContext());
                }else {
                    retryCount++;
                    if(retryCount >= 120){
                        if(runnable != null){
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }
                    if(runnable == null){
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());

                            }
                        };
                    }
                    // 3 * 60 * 1000 = 180,000 ms.
                    handler.postDelayed(runnable,3 * 60 * 1000);
                }
            }
        });
    }

    public void setReferrerListener(lorvaRa.ReferrerListener listener) {
        referrerListener = listener;
    }

    public String getInstallReferrer() {
        // Returns an empty string when nothing has been stored.
        return CommonUtils.getByKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    public void reportStoredReferrer() {
        String referrerUrl = getInstallReferrer();
        if (!TextUtils.isEmpty(referrerUrl))
            reportReferrer(referrerUrl);
    }

    private void reportReferrer(String str) {
        try {
            // Reporting failures are printed and swallowed, so storing the referrer and calling
            // the listener still happen.
            StatsManager.logImmediate(DraraVio.XorUtil.xorString(new byte[]{}, ""), str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleReferrer(Context context, String str) {
        try {
            // A failure while parsing parameters doesn't stop the report, the save or the listener
            // call that follow.
            trackReferrerParameters(context, str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        reportReferrer(str);
        // Committed, so reportStoredReferrer can resend it in later runs.
        CommonUtils.putAndCommitKey(context, DraraVio.XorUtil.xorString(new byte[]{}, ""), str);
        if (referrerListener != null) {
            referrerListener.onReferrerReceived(str);
        }
    }

    private void trackReferrerParameters(Context context, String str) {
        // The referrer is appended to a fixed prefix and the package name to form a URI, so
        // getQueryParameter can read its key-value pairs.
        Uri build = Uri.parse(DraraVio.XorUtil.xorString(new byte[]{}, "") + context.getPackageName() + DraraVio.XorUtil.xorString(new byte[]{}, "") + str);
        List<String> asList = Arrays.asList(new String[] { DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") });
        // The LinkedHashMap keeps the five fixed names in list order for the log and the report.
        Map<String, String> hashMap = new LinkedHashMap<>();
        for (String str2 : asList) {
            putQueryParameter(build, str2, hashMap);
        }
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + entry.getKey() + DraraVio.XorUtil.xorString(new byte[]{}, "") + entry.getValue());
        }
        Tracker.report(context, DraraVio.XorUtil.xorString(new byte[]{}, ""), hashMap);
    }

    private void putQueryParameter(Uri uri, String str, Map<String, String> map) {
        String queryParameter = uri.getQueryParameter(str);
        // Missing or empty values are left out of the report.
        if (!TextUtils.isEmpty(queryParameter)) {
            map.put(str, queryParameter);
        }
    }
}
