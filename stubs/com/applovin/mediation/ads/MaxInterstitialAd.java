// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxInterstitialAd): see FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final FullscreenAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new FullscreenAd(adUnitId, MaxAdFormat.INTERSTITIAL, activity);
    }

    public void setListener(MaxAdListener listener) { ad.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { ad.revenueListener = listener; }

    public boolean isReady() { return ad.isReady(); }

    public void loadAd() { ad.loadAd(); }

    public void showAd() { ad.showAd(null); }

    public void showAd(String placement) { ad.showAd(placement); }
}
