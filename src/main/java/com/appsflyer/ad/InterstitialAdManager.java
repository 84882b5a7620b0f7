/*
 * Manages an AppLovin MAX interstitial through a wrapper that is rebuilt on each loadAd call.
 * withActivity or updateAdUnitId starts loading, and showInterstitialAd shows only when the
 * wrapper reports it is ready. Listener callbacks forward events tagged with the unit ID passed to
 * the last show. They record display times for callers to pace ads by, reload after an ad closes,
 * and retry with growing delays after load or display failures.
 */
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
public class InterstitialAdManager {

    private static String TAG = "";
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /**
     * Replaced by every loadAd call; readiness checks, shows and retries act on whichever instance
     * is current.
     */
    private vellaBex.InterstitialAdWrapper interstitialAd;
    private AdEventListener listener;
    private String adUnitId;
    private int retryCount;
    /**
     * Static and set only when an ad is shown, so callbacks that fire before the first show report
     * an empty string.
     */
    public static String currentAdUnitId = "";

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    private InterstitialAdManager() {
        lastDisplayTime = 0;
        listener = null;
        adUnitId = "";
        retryCount = 0;
    }

    public InterstitialAdManager withActivity(Activity activity) {
        loadAd(activity);
        return this;
    }

    /**
     * The result depends only on whether the current wrapper is loaded and ready.
     */
    public boolean hasInterstitialAd(String adUnitId) {
        if (interstitialAd == null) {
            return false;
        }

        return interstitialAd.isReady();
    }

    public void showInterstitialAd(String adUnitId) {
        if (!hasInterstitialAd(adUnitId)) {
            return;
        }
        // Stored before showAd so the display, close and click callbacks carry this ID.
        currentAdUnitId = adUnitId;
        interstitialAd.showAd(adUnitId);
    }

    private long lastDisplayTime = 0;

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    /**
     * Wall-clock milliseconds, recorded both on display and on close, so after an ad closes the
     * value marks when it was dismissed.
     */
    public void recordDisplayTime() {
        lastDisplayTime = new Date().getTime();
    }

    public InterstitialAdManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public InterstitialAdManager updateAdUnitId(String adUnitId) {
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

        // Unlike the banner manager, this loads at once on the caller's thread, using the activity
        // from SdkBridge, and replaces the current wrapper.
        loadAd(SdkBridge.getActivity());
        return this;
    }

    /**
     * Same guards as the banner loader: an empty or rejected unit ID, or a null or finishing
     * activity, stops the load before a wrapper is created.
     */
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

        interstitialAd = new vellaBex.InterstitialAdWrapper(adUnitId, activity);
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
                    listener.onAdLoadFailed(currentAdUnitId);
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
                    listener.onAdDisplayed(currentAdUnitId);
                }
                recordDisplayTime();
                resetRetryDelay();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Loads the next ad on the same wrapper right after this one closes, so an ad is
                // ready for the next show.
                resetRetryDelay();
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdClosed(currentAdUnitId);
                }
                recordDisplayTime();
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
        // The exponent is capped at 9 before use, so delays run 1000, 2000, 4000 up to 512000 ms.
        // For example, retryCount 3 waits 8000 ms and becomes 4. After the increment the count can
        // reach 10, but the next call clamps it back to 9.
        if (retryCount > 9) {
            retryCount = 9;
        }
        int delayMillis = (int) Math.pow(2, retryCount) * 1000;
        SdkBridge.getHandler().postDelayed(retryRunnable, delayMillis);
        retryCount++;
    }

    private void resetRetryDelay() {
        retryCount = 0;
    }

    /**
     * One shared runnable that reloads whatever wrapper is current when it runs. Each failure
     * posts it again, so several pending retries can be queued at the same time.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };
}
