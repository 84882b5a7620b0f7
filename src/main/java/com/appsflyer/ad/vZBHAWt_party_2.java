package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

/**
 * InterstitialAdManager：插屏广告管理器
 */
public class vZBHAWt_party_2 {

    private static String TAG = "";
    private static final vZBHAWt_party_2 INSTANCE = new vZBHAWt_party_2();

    private vellaBex.vellaBex_2 interstitialAd;
    private DraraVio_2 listener;
    private String adUnitId;
    private int retryCount;
    public static String currentAdUnitId = "";

    public static vZBHAWt_party_2 CxiRz34_party() {
        return INSTANCE;
    }

    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    private vZBHAWt_party_2() {
        lastDisplayTime = 0;
        listener = null;
        adUnitId = "";
        retryCount = 0;
    }

    public vZBHAWt_party_2 briteRen(Activity activity) {
        loadAd(activity);
        return this;
    }

    public boolean hasInterstitialAd(String adUnitId) {
        if (interstitialAd == null) {
            return false;
        }

        boolean ready = interstitialAd.isReady();
        if (ready) {
            return true;
        }

        return false;
    }

    public void showInterstitialAd(String adUnitId) {
        if (!hasInterstitialAd(adUnitId)) {
            return;
        }
        currentAdUnitId = adUnitId;
        interstitialAd.showAd(adUnitId);
    }

    private long lastDisplayTime = 0;

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    public void GUWhgUA_party() {
        lastDisplayTime = new Date().getTime();
    }

    public vZBHAWt_party_2 vellaBex(DraraVio_2 listener) {
        this.listener = listener;
        return this;
    }

    public vZBHAWt_party_2 SollaTra(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public vZBHAWt_party_2 zaltaRix(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return this;
        }

        this.adUnitId = adUnitId;
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

        loadAd(vellaBex_2.getActivity());
        return this;
    }

    private void loadAd(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(adUnitId, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }

        interstitialAd = new vellaBex.vellaBex_2(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(currentAdUnitId);
                }
                resetRetryDelay();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError error) {
                Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, "")
                                + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.vZBHAWt_party(currentAdUnitId);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, "") + error.getAdLoadFailureInfo());
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.sofIQ2z_party(currentAdUnitId);
                }
                GUWhgUA_party();
                resetRetryDelay();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                resetRetryDelay();
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdClosed(currentAdUnitId);
                }
                GUWhgUA_party();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(currentAdUnitId);
                }
            }
        });
        interstitialAd.loadAd();
    }

    // 指数退避重试：1s, 2s, 4s ... 最长 2^9 秒
    private void scheduleRetry() {
        if (retryCount > 9) {
            retryCount = 9;
        }
        int delayMillis = (int) Math.pow(2, retryCount) * 1000;
        vellaBex_2.getHandler().postDelayed(retryRunnable, delayMillis);
        retryCount++;
    }

    private void resetRetryDelay() {
        retryCount = 0;
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };
}
