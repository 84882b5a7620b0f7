package lorvaRa;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.pelmeDor_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import drateTro.EvbeRen_2;

import norteVio.OoNmyYS_party_2;
import norteVio.BelveNo_2;

public class vellaBex_2 {
    public static String TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private lorvaRa.DraraVio_2 referrerListener;
    private static boolean referrerReceived = false;
    private InstallReferrerClient referrerClient;
    private static int retryCount = 0 ;
    private static final Handler handler = new Handler();
    private Runnable runnable = null;


    // Lazily created singleton instance.
    private static class Holder {
        private static final vellaBex_2 INSTANCE = new vellaBex_2();
    }

    public static vellaBex_2 bR5HDjq_party() {
        return vellaBex_2.Holder.INSTANCE;
    }

    private vellaBex_2() {
    }

    public void init(final Context context) {
        if (context.isRestricted())
            return;
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            if (response.getInstallBeginTimestampSeconds() > 0L || response.getReferrerClickTimestampSeconds() > 0L) {
                                String installReferrer = response.getInstallReferrer();
                                Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + installReferrer);
                                if (!TextUtils.isEmpty(installReferrer)) {
                                    handleReferrer(context.getApplicationContext(), installReferrer);
                                    referrerReceived = true;
                                }
                            }
                        } catch(Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available in the current Play Store app.
                        Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                        break;
                }
                if ( referrerClient != null)
                    referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Reconnect right away up to 100 times while no referrer was received,
                // otherwise retry every three minutes until 120 attempts are reached.
                Log.v(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                if ( referrerClient != null) {
                    referrerClient.endConnection();
                }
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
                    handler.postDelayed(runnable,3 * 60 * 1000);
                }
            }
        });
    }

    public void DraraVio(lorvaRa.DraraVio_2 listener) {
        referrerListener = listener;
    }

    public String getInstallReferrer() {
        return OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
    }

    public void veldeTra() {
        String referrerUrl = getInstallReferrer();
        if (!TextUtils.isEmpty(referrerUrl))
            reportReferrer(referrerUrl);
    }

    private void reportReferrer(String str) {
        try {
            EvbeRen_2.EvbeRen(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleReferrer(Context context, String str) {
        try {
            trackReferrerParameters(context, str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        reportReferrer(str);
        OoNmyYS_party_2.putAndCommitKey(context, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), str);
        if (referrerListener != null) {
            referrerListener.ovr89Pc_party(str);
        }
    }

    private void trackReferrerParameters(Context context, String str) {
        Uri build = Uri.parse(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + context.getPackageName() + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + str);
        List<String> asList = Arrays.asList(new String[] { DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") });
        Map<String, String> hashMap = new LinkedHashMap<>();
        for (String str2 : asList) {
            putQueryParameter(build, str2, hashMap);
        }
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + entry.getKey() + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + entry.getValue());
        }
        BelveNo_2.DraraVio(context, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), hashMap);
    }

    private void putQueryParameter(Uri uri, String str, Map<String, String> map) {
        String queryParameter = uri.getQueryParameter(str);
        if (!TextUtils.isEmpty(queryParameter)) {
            map.put(str, queryParameter);
        }
    }
}
