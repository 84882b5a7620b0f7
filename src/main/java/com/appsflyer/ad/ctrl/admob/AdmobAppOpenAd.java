/*
 * Shows a Google Mobile Ads app-open ad whenever the whole app returns to the foreground. The
 * constructor registers the instance for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity. It also registers with
 * ProcessLifecycleOwner, whose ON_START event calls showAdIfAvailable. That method shows a loaded
 * ad on currentActivity or else calls fetchAd, and the full-screen callbacks clear the ad and load
 * the next one once it is dismissed or fails to show. isShowingAd is static, so every instance
 * shares it, and recycle undoes both registrations.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import drateTro.StatsManager;

/**
 * desc   : 采用 AppOpen 实现全局插屏
 */
public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Unit id passed to AppOpenAd.load; recycle empties it so later fetchAd calls return without
     * requesting anything.
     */
    private String AD_UNIT_ID = "";

    /**
     * Set only by onAdLoaded and cleared when the ad is dismissed or fails to show, which lets the
     * following fetchAd load a replacement.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Latest activity seen in onActivityStarted or onActivityResumed; show() needs it, and it
     * becomes null when that activity is destroyed.
     */
    private Activity currentActivity;
    /**
     * Static, so a second instance created after recycle sees the same flag; it is true from
     * onAdShowedFullScreenContent until dismissal and keeps a new ON_START from showing over a
     * visible ad.
     */
    private static boolean isShowingAd = false;
    private static String TAG = "";
    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    private final Application myApplication;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Constructor
     *
     * @param myApplication
     * @param unitId
     */
    public AdmobAppOpenAd(Application myApplication, String unitId) {
        this.AD_UNIT_ID = unitId;
        this.myApplication = myApplication;

        // Both registrations are needed: the activity callbacks supply the activity to show on,
        // and the process lifecycle supplies the foreground trigger; the application holds this
        // object until recycle removes them.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Changes the id only for a non-empty, different value; an ad already loaded is kept, so the
     * new id takes effect from the next load.
     */
    public void updateUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(unitId, AD_UNIT_ID)) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        AD_UNIT_ID = unitId;

        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    /**
     * recycle
     */
    public void recycle() {
        this.AD_UNIT_ID = "";

        if (myApplication != null) {
            this.myApplication.unregisterActivityLifecycleCallbacks(this);
            // Any exception here is swallowed; the activity callbacks are already unregistered by
            // this point.
            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            } catch (Exception e) {
            }
        }
    }

    /***********************************
     * Public API
     **********************************/

    /**
     * getAdRequest
     *
     * @return {@link AdRequest}
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * isAdAvailable
     *
     * @return boolean
     */
    public boolean isAdAvailable() {
        // Both parts are required: with an ad loaded but no known activity this is false, so
        // fetchAd starts another load whose result replaces appOpenAd.
        return appOpenAd != null && currentActivity != null;
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        if (myApplication == null) {
            return;
        }
        // No request is made for an empty unit id or for one equal to the value returned by
        // DraraVio.XorUtil.xorString.
        if (TextUtils.isEmpty(AD_UNIT_ID)
                || TextUtils.equals(AD_UNIT_ID, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            return;
        }

        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // Only success stores anything; after a failure appOpenAd stays null and the next
                // foreground reaches fetchAd again through showAdIfAvailable's else branch.
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        };

        AdRequest request = getAdRequest();
        // Loading uses the application context in portrait orientation; an activity is needed only
        // later, for show.
        AppOpenAd.load(myApplication, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Shows the ad if one is loaded, otherwise requests one.
     */
    public void showAdIfAvailable() {
        // Exceptions from building the callback or from show are swallowed, so a foreground event
        // never fails here.
        try {
            // Example: on ON_START with an ad loaded, an activity known and nothing showing, the
            // ad is shown now; if any of the three is missing, the else branch loads one that will
            // first appear on a later foreground.
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        // Both are cleared before fetchAd so isAdAvailable is false and the new
                        // load is not skipped.
                        appOpenAd = null;
                        isShowingAd = false;

                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        appOpenAd = null;
                        // isShowingAd is left alone because it only turns true in
                        // onAdShowedFullScreenContent.
                        fetchAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        isShowingAd = true;

                        // Reports the showing to StatsManager with the unit id, zero revenue and
                        // empty currency and source.
                        logAd(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), AD_UNIT_ID, DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), 0D, "", "", DraraVio.XorUtil.xorString(new byte[]{}, ""), AD_UNIT_ID);
                    }

                    @Override
                    public void onAdImpression() {
                        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    }

                    @Override
                    public void onAdClicked() {
                        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));

                        logAd(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), AD_UNIT_ID, DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), 0D, "", "", DraraVio.XorUtil.xorString(new byte[]{}, ""), AD_UNIT_ID);
                    }
                };
                // The callback is attached before show so the showing, dismissal and click events
                // of this ad reach it.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            } else {
                Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                fetchAd();
            }
        } catch (Exception e) {
        }
    }

    /***********************************
     * ActivityLifecycleCallbacks
     **********************************/
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Updating on both started and resumed keeps the reference on the activity that is in
        // front.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked activity clears the reference; destroying some other activity leaves it
        // in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /***********************************
     * LifecycleObserver
     **********************************/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs when the app as a whole comes to the foreground, not on every activity start.
        showAdIfAvailable();
        Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    public void onAppForegrounded() {
        Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    private void logAd(String action, String adID, String adType, String adValue, String platform, double adImpressionRevenue, String adImpressionCurrency, String adMediaWallSource, String fullResponse, String adPoint) {
        StatsManager.logAd(action, adID, adType, adValue, platform, adImpressionRevenue, adImpressionCurrency, adMediaWallSource, fullResponse, adPoint);
    }
}
