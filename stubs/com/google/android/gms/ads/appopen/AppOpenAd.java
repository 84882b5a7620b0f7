// Stand-in for Google Mobile Ads 23.x (com.google.android.gms.ads.appopen.AppOpenAd): load() fills an ad on
// the main looper; show() puts a full-screen view over the activity: tapping it is a click, Close dismisses it.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback callback;
    private boolean shown;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) { }

        public void onAdFailedToLoad(LoadAdError loadAdError) { }
    }

    /**
     * Every non-empty ad unit id loads an ad here with no network request, unlike Google Mobile
     * Ads, which fetches one from its servers.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * Adds a view over the given activity's content, unlike Google Mobile Ads, which shows the ad
     * in its own full-screen activity.
     */
    public void show(Activity activity) {
        if (shown || activity == null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, shown ? "Ad already shown" : "No activity"));
            }
            return;
        }
        shown = true;
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(46, 125, 50));
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
