// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxAppOpenAd): see FullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final FullscreenAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        ad = new FullscreenAd(adUnitId, MaxAdFormat.APP_OPEN, context);
    }

    public void setListener(MaxAdListener listener) { ad.listener = listener; }

    public boolean isReady() { return ad.isReady(); }

    public void loadAd() { ad.loadAd(); }

    public void showAd() { ad.showAd(null); }

    /**
     * Only drops the listener, unlike MAX, whose destroy() also frees the ad.
     */
    public void destroy() { ad.listener = null; }
}
