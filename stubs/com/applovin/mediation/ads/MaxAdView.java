// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxAdView): a banner view. loadAd() fills it on the
// main looper; once filled and refreshing it counts as displayed (and paid); tapping it is a click.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout implements MaxAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loaded;
    private boolean refreshing;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.rgb(255, 193, 7));
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new FullscreenAd.Error(-5603, "Invalid ad unit id"));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
            if (refreshing) {
                displayed();
            }
        });
    }

    /**
     * The SDK reloads the banner on a timer while refreshing; no timer runs here, so displayed
     * fires once each time this runs on a loaded banner or a load finishes while refreshing.
     */
    public void startAutoRefresh() {
        refreshing = true;
        if (loaded) {
            displayed();
        }
    }

    public void stopAutoRefresh() { refreshing = false; }

    public void destroy() {
        refreshing = false;
        loaded = false;
        listener = null;
        revenueListener = null;
    }

    private void displayed() {
        if (listener != null) {
            listener.onAdDisplayed(this);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(this);
        }
    }

    public MaxAdFormat getFormat() { return MaxAdFormat.BANNER; }

    public String getAdUnitId() { return adUnitId; }

    public String getNetworkName() { return FullscreenAd.NETWORK; }

    /**
     * The SDK gives the mediated network's placement id here, not the ad unit id.
     */
    public String getNetworkPlacement() { return adUnitId; }

    // The stand-in sells every banner impression at a flat price (USD).
    public double getRevenue() { return 0.0005; }
}
