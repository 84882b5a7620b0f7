/*
 * Manages one AppLovin MAX app-open ad as a process-wide singleton. init registers the instance
 * with the process lifecycle, so each time the app comes to the foreground onStart tries to show a
 * ready ad or else loads one. The ad object is created lazily in fetchAd with the current unit id
 * and reused until updateUnitId destroys it. A static flag set and cleared by the ad listener
 * stops a second show while one is on screen. Nothing works until init has supplied the
 * Application and the AppLovin SDK reports itself initialized.
 */
package com.appsflyer.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class AppsFlyerAppOpenAd implements LifecycleObserver {

    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * Static and written only from the listener callbacks: true between display and hide, so a
     * foreground event during a shown ad loads instead of showing.
     */
    private static boolean isShowingAd = false;

    /**
     * Created eagerly at class load; the private constructor makes this the only instance.
     */
    private static AppsFlyerAppOpenAd INSTANCE = new AppsFlyerAppOpenAd();
    private String mUnitId = "";
    private Application myApplication;
    private AppsFlyerAppOpenAd() {}
    public static AppsFlyerAppOpenAd getInstance() { return INSTANCE; }
    private MaxAppOpenAd appOpenAd;
    /**
     * Must run before any show or fetch, since both return early while myApplication is null;
     * calling it twice adds the same observer again.
     */
    public AppsFlyerAppOpenAd init(Application application) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        myApplication = application;
        return this;
    }

    /**
     * Unlike updateUnitId, this does not drop an existing ad, so an ad already created keeps its
     * old unit id.
     */
    public AppsFlyerAppOpenAd setUnitId(String unitId) {
        mUnitId = unitId;
        return this;
    }

    /**
     * Ignores an empty id or the id already in use; otherwise destroys and nulls the ad so the
     * next fetchAd builds a fresh one with the new id.
     */
    public AppsFlyerAppOpenAd updateUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(unitId, mUnitId)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return this;
        }
        mUnitId = unitId;
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (this.appOpenAd != null) {
            this.appOpenAd.destroy();
        }
        this.appOpenAd = null;
        return this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        showAdIfAvailable();
    }

    /**
     * When the SDK is not yet initialized this does nothing at all; when an ad is showing or not
     * ready it falls through to fetchAd, which itself returns if an ad is already ready.
     */
    public void showAdIfAvailable() {
        if (myApplication != null && AppLovinSdk.getInstance(myApplication).isInitialized()) {
            if (!isShowingAd && isAdAvailable()) {
                appOpenAd.showAd();
            } else {
                fetchAd();
            }
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && appOpenAd.isReady();
    }

    private void fetchAd() {
        if (myApplication == null) return;
        // Besides an empty id, a second sentinel string is treated as "no unit id" and stops the
        // load.
        if (TextUtils.isEmpty(mUnitId) || TextUtils.equals(mUnitId, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            return;
        }
        if (isAdAvailable()) return;
        if (!AppLovinSdk.getInstance(myApplication).isInitialized()) {
            return;
        }
        // The listener is attached only when the ad object is created, so a reused ad keeps its
        // original listener.
        if (appOpenAd == null) {
            appOpenAd = new MaxAppOpenAd(mUnitId, myApplication);
            appOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AppsFlyerAppOpenAd.isShowingAd = true;
                    vellaBex.AdEventLogger.logAdEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), ad);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Clears the flag and immediately preloads the next ad so a later foreground
                    // event can show it.
                    AppsFlyerAppOpenAd.isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    vellaBex.AdEventLogger.logAdEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), ad);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + error.getCode() + DraraVio.XorUtil.xorString(new byte[]{}, "") + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + error.getCode() + DraraVio.XorUtil.xorString(new byte[]{}, "") + error.getMessage());
                    // A failed display also starts a new load; a failed load only logs and waits
                    // for the next trigger.
                    fetchAd();
                }
            });
        }
        // Reached both for a new ad and for an existing one that is not ready, so each call
        // retries the load.
        appOpenAd.loadAd();
    }
}
