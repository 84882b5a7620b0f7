/*
 * Manages a single AppLovin MAX banner through a wrapper and places its view along the bottom of
 * the screen. Call setAdUnitId and setListener before initialize, because initialize loads at once
 * and loading stops on an empty unit ID. showBannerAd attaches the view and starts auto-refresh,
 * and hideBannerAd detaches it and stops refresh. A failed load sets a flag, so the next show
 * rebuilds the banner through reloadAd. updateAdUnitId posts that rebuild to the shared SDK
 * handler.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * BannerAdManager：横幅广告管理器
 */
public class BannerAdManager {

    private static String TAG = "";
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    private Activity activity;
    private ViewGroup container;
    private AdEventListener listener;
    private String adUnitId;
    private int width;
    private int height;
    private boolean loadFailed;
    /**
     * Static, so one banner wrapper exists per process; loadAd reuses it while it is non-null, and
     * only reloadAd clears it.
     */
    private static vellaBex.BannerAdWrapper bannerAd;

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    private BannerAdManager() {
        activity = null;
        container = null;
        listener = null;
        adUnitId = "";
        loadFailed = false;
    }

    /**
     * The size is computed after loadAd runs, but only showBannerAd uses it. A 1080 px wide screen
     * gives a height of 1080 / 6.4 = 168.75, truncated to 168 px.
     */
    public void initialize(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        loadAd();

        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = (int) (width / 6.4f);
    }

    /**
     * Gives up without loading when the unit ID is empty, matches a fixed rejected string, or the
     * activity is null or finishing.
     */
    private void loadAd() {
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

        // The failure flag is cleared before the early return, so calling loadAd again with an
        // existing wrapper does not trigger a reload on the next show.
        loadFailed = false;

        // An existing wrapper is kept as it is, so changing the unit ID takes effect only after
        // reloadAd nulls it.
        if (bannerAd != null) {
            return;
        }

        bannerAd = new vellaBex.BannerAdWrapper(adUnitId, activity);
        // Every forwarded event passes an empty string as the ad identifier to the
        // AdEventListener.
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdLoadFailed(String s, MaxError error) {
                // Makes the next showBannerAd call recycle and rebuild the banner instead of
                // attaching a view that failed to load.
                loadFailed = true;
                Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed("");
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed("");
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClosed("");
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        bannerAd.loadAd();
    }

    private boolean isAvailable() {
        return activity != null;
    }

    /**
     * After a failed load this only starts a rebuild and returns, so the caller must call it again
     * to display the new banner.
     */
    public void showBannerAd(int cornerRadius) {
        if (loadFailed) {
            reloadAd();
            return;
        }

        if (bannerAd == null || !isAvailable()) {
            return;
        }

        // A view that already has a parent cannot be added again, so a repeated show call does
        // nothing.
        if (bannerAd.getView().getParent() != null) {
            return;
        }

        // FrameLayout and RelativeLayout containers get bottom-aligned params that suit them. Any
        // other container type, or no container at all, makes the banner go into the activity's
        // content view, bottom and horizontally centred.
        if (container != null) {
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams bannerRequestedLayoutParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), bannerRequestedLayoutParams);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams bannerRequestedLayoutParams = new RelativeLayout.LayoutParams(width, height);
                bannerRequestedLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), bannerRequestedLayoutParams);
            } else {
                FrameLayout.LayoutParams bannerRequestedLayoutParams = new FrameLayout.LayoutParams(width, height);
                bannerRequestedLayoutParams.bottomMargin = 0;
                bannerRequestedLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                activity.addContentView(bannerAd.getView(), bannerRequestedLayoutParams);
            }
        } else {
            FrameLayout.LayoutParams bannerRequestedLayoutParams = new FrameLayout.LayoutParams(width, height);
            bannerRequestedLayoutParams.bottomMargin = 0;
            bannerRequestedLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerAd.getView(), bannerRequestedLayoutParams);
        }

        // Refresh runs only while the view is attached, and hideBannerAd stops it before
        // detaching.
        bannerAd.startAutoRefresh();
    }

    public void hideBannerAd() {
        // Returns early when there is no banner or it is not attached, which makes hiding twice
        // harmless.
        if (bannerAd == null || bannerAd.getView().getParent() == null) {
            return;
        }
        bannerAd.stopAutoRefresh();
        ((ViewGroup) bannerAd.getView().getParent()).removeView(bannerAd.getView());
    }

    /**
     * Recycles and drops the current wrapper before loading, so the guard in loadAd no longer
     * returns early. If there is no activity, the banner stays null until another reload.
     */
    public void reloadAd() {
        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }

        if (!isAvailable()) {
            return;
        }

        loadAd();
    }

    public BannerAdManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Ignores an empty ID or one equal to the current ID. Otherwise it stores the new ID and
     * schedules reloadAd on the SDK handler instead of reloading on the caller's thread.
     */
    public BannerAdManager updateAdUnitId(String adUnitId) {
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

        SdkBridge.getHandler().post(new Runnable() {
            @Override
            public void run() {
                reloadAd();
            }
        });
        return this;
    }
}
