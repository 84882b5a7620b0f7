// Stand-in for the misc mediation SDK module (absent code) behind the "mediation" ad adapters and the icon ads
// (adFly, okSpin, flatAds, cashCat, mediation). It keeps the configs handed to it; once its waterfall is configured
// and it has an activity it serves interstitial and rewarded ads (BelveNo ads of network NETWORK) as a full-screen
// view: a tap is a click, Close closes it (a rewarded ad completes first). Icon ads are views of the given size at
// the given place; okSpin and mediation icons must be loaded first. A GSpace order can be consumed once.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.appsflyer.ad.GSpaceListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class MediationMiscSdk {
    static final String NETWORK = "misc";
    private static Application application;
    private static Activity activity;
    private static JSONArray sdkPriority;
    private static JSONArray adsInterstitialPriority;
    private static JSONArray iconAdConfig;
    private static JSONArray adsIconMediationConfig;
    private static BelveNo.InterstitialAdListener interstitialListener;
    private static BelveNo.RewardedVideoAdListener videoListener;
    private static GSpaceListener gSpaceListener;
    private static final Set<String> loadedIcons = new HashSet<>();
    private static final Map<String, View> shownIcons = new HashMap<>();
    private static final Set<String> consumedOrders = new HashSet<>();

    public static void init(Application app, Map<String, String> params, boolean isNewDay) { application = app; }

    public static void init(Activity act) { activity = act; }

    public static void setSdkPriority(JSONArray config) { sdkPriority = config; }

    public static void setAdsInterstitialPriority(JSONArray config) { adsInterstitialPriority = config; }

    public static void setIconAdConfig(JSONArray config) { iconAdConfig = config; }

    public static void setAdsIconMediationConfig(JSONArray config) { adsIconMediationConfig = config; }

    public static void setMiscInterstitialAdListener(BelveNo.InterstitialAdListener listener) { interstitialListener = listener; }

    public static void setMiscVideoAdListener(BelveNo.RewardedVideoAdListener listener) { videoListener = listener; }

    public static void setGSpaceListener(GSpaceListener listener) { gSpaceListener = listener; }

    public static boolean hasInterstitialAd(String placement) {
        return activity != null && adsInterstitialPriority != null && adsInterstitialPriority.length() > 0;
    }

    public static boolean hasRewardedVideoAd(String placement) {
        return activity != null && sdkPriority != null && sdkPriority.length() > 0;
    }

    public static void showInterstitialAd(String placement) {
        if (!hasInterstitialAd(placement)) {
            return;
        }
        final BelveNo.InterstitialAd ad = new BelveNo.InterstitialAd(activity, NETWORK) {
            public void showAd(String p) { }

            public boolean isAdReady() { return true; }
        };
        ad.setNetwork(NETWORK);
        ad.setPlacement(placement);
        final BelveNo.InterstitialAdListener l = interstitialListener;
        showFullscreen(() -> { if (l != null) l.onInterstitialAdClick(ad); },
                () -> { if (l != null) l.onInterstitialAdClosed(ad); });
        if (l != null) {
            l.onInterstitialAdShowed(ad);
        }
    }

    public static void showRewardedVideoAd(String placement) {
        if (!hasRewardedVideoAd(placement)) {
            return;
        }
        final BelveNo.RewardedVideoAd ad = new BelveNo.RewardedVideoAd(activity, NETWORK) {
            public boolean isVideoReady() { return true; }

            public void showVideoAd(String p) { }
        };
        ad.setNetwork(NETWORK);
        ad.setPlacement(placement);
        final BelveNo.RewardedVideoAdListener l = videoListener;
        showFullscreen(() -> { if (l != null) l.onRewardedAdClick(ad); }, () -> {
            if (l != null) {
                l.onRewardedAdCompleted(ad);
                l.onRewardedAdClosed(ad);
            }
        });
        if (l != null) {
            l.onRewardedAdShowed(ad);
        }
    }

    public static void adFlyShowIconAd(String adUnitId, int width, int height, int left, int top, boolean isWeb) {
        showIcon(adUnitId, width, height, left, top);
    }

    public static void adFlyHideIconAd(String adUnitId) { hideIcon(adUnitId); }

    public static void okSpinLoadIconAd(String adUnitId) { loadedIcons.add(adUnitId); }

    public static boolean okSpinIsIconReady(String adUnitId) { return loadedIcons.contains(adUnitId); }

    public static void okSpinShowIconAd(String adUnitId, int width, int height, int left, int top) {
        if (okSpinIsIconReady(adUnitId)) {
            showIcon(adUnitId, width, height, left, top);
        }
    }

    public static void okSpinHideIconAd(String adUnitId) { hideIcon(adUnitId); }

    public static boolean okSpinIsInteractiveReady(String adUnitId) { return activity != null && loadedIcons.contains(adUnitId); }

    public static void okSpinOpenInteractive(String adUnitId) {
        if (okSpinIsInteractiveReady(adUnitId)) {
            showFullscreen(() -> { }, () -> { });
        }
    }

    public static void okSpinConsumeGSpaceOrder(String orderInfo) {
        boolean success = orderInfo != null && consumedOrders.add(orderInfo);
        if (gSpaceListener != null) {
            gSpaceListener.onConsumeResult(orderInfo, success);
        }
    }

    public static void flatAdsShowIconAd(String adUnitId, int width, int height, int left, int top) {
        showIcon(adUnitId, width, height, left, top);
    }

    public static void flatAdsHideIconAd(String adUnitId) { hideIcon(adUnitId); }

    public static void cashCatShowIconAd(String adUnitId, int width, int height, int left, int top) {
        showIcon(adUnitId, width, height, left, top);
    }

    public static void cashCatHideIconAd(String adUnitId) { hideIcon(adUnitId); }

    public static void mediationLoadIconAd(String adUnitId) { loadedIcons.add(adUnitId); }

    public static void mediationShowIconAd(String adUnitId, int width, int height, int left, int top) {
        if (loadedIcons.contains(adUnitId)) {
            showIcon(adUnitId, width, height, left, top);
        }
    }

    public static void mediationHideIconAd(String adUnitId) { hideIcon(adUnitId); }

    private static void showIcon(String adUnitId, int width, int height, int left, int top) {
        if (activity == null || shownIcons.containsKey(adUnitId)) {
            return;
        }
        View icon = new View(activity);
        icon.setBackgroundColor(Color.rgb(0, 150, 136));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
        params.leftMargin = left;
        params.topMargin = top;
        activity.addContentView(icon, params);
        shownIcons.put(adUnitId, icon);
    }

    private static void hideIcon(String adUnitId) {
        View icon = shownIcons.remove(adUnitId);
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
    }

    private static void showFullscreen(final Runnable onClick, final Runnable onClose) {
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(84, 110, 122));
        view.setOnClickListener(v -> onClick.run());
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            onClose.run();
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
