// Stand-in for AppLovin MAX: the full-screen ad behind MaxInterstitialAd, MaxRewardedAd and MaxAppOpenAd.
// loadAd() fills the ad on the main looper; showAd() puts a full-screen view over the current activity:
// tapping it is a click, its Close button closes it (a rewarded ad grants its reward first).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class FullscreenAd implements MaxAd {
    static final String NETWORK = "AppLovin";
    private static Activity currentActivity;
    private static Application trackedApplication;

    private final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private boolean ready;
    private boolean loading;
    private String placement;

    FullscreenAd(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        track((Application) context.getApplicationContext());
    }

    // Like the SDK, follow the activity in front to show full-screen ads over it.
    private static void track(Application application) {
        if (application == null || application == trackedApplication) {
            return;
        }
        trackedApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { currentActivity = a; }
            public void onActivityStarted(Activity a) { currentActivity = a; }
            public void onActivityResumed(Activity a) { currentActivity = a; }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) {
                if (currentActivity == a) {
                    currentActivity = null;
                }
            }
        });
    }

    void loadAd() {
        if (ready || loading) {
            return;
        }
        loading = true;
        // No network request: any non-empty ad unit id fills on the next main-looper turn, so the
        // SDK's no-fill and network errors never arise.
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new Error(-5603, "Invalid ad unit id"));
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    boolean isReady() {
        return ready;
    }

    void showAd(String placement) {
        final Activity activity = currentActivity;
        if (!ready || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdDisplayFailed(this, new Error(-23, ready ? "No activity to show the ad" : "Ad not ready"));
            }
            return;
        }
        ready = false;
        this.placement = placement;
        // The SDK shows full-screen ads in an activity of its own; this stub lays a view over the
        // current activity instead.
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(30, 58, 95));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            // The reward is granted on Close however soon it is tapped, unlike the SDK, which
            // rewards only a finished ad.
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(this, new MaxReward() { });
            }
            if (listener != null) {
                listener.onAdHidden(this);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdDisplayed(this);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(this);
        }
    }

    public MaxAdFormat getFormat() { return format; }

    public String getAdUnitId() { return adUnitId; }

    public String getNetworkName() { return NETWORK; }

    /**
     * In the SDK this is the mediated network's placement id; the stub gives the showAd placement
     * or the ad unit id.
     */
    public String getNetworkPlacement() { return placement == null ? adUnitId : placement; }

    // The stand-in sells every impression at a flat price per format (USD).
    public double getRevenue() { return format == MaxAdFormat.REWARDED ? 0.01 : 0.005; }

    static class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() { return code; }

        public String getMessage() { return message; }

        public String getAdLoadFailureInfo() { return code + ": " + message; }
    }
}
