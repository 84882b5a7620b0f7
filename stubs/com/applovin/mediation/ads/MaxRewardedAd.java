// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxRewardedAd): one per ad unit id; see FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final FullscreenAd ad;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        ad = new FullscreenAd(adUnitId, MaxAdFormat.REWARDED, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) { ad.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { ad.revenueListener = listener; }

    public boolean isReady() { return ad.isReady(); }

    public void loadAd() { ad.loadAd(); }

    public void showAd() { ad.showAd(null); }

    public void showAd(String placement) { ad.showAd(placement); }
}
