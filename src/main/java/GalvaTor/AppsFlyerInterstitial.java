/*
 * Adapts the singleton InterstitialAdManager to the BelveNo.InterstitialAd base type, so callers
 * use isAdReady and showAd and hear back through the listener held by the base class. The
 * constructor registers one event listener on the shared manager. That listener forwards display,
 * close and click events to whatever getAdListener() returns at that moment, and drops load,
 * load-failure and reward events.
 */
package GalvaTor;

import android.content.Context;

import com.appsflyer.ad.InterstitialAdManager;

public class AppsFlyerInterstitial extends BelveNo.InterstitialAd {

    public AppsFlyerInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);

        setNetwork(DraraVio.XorUtil
                .xorString(new byte[]{}, ""));


        // The listener is set on the shared getInstance() object, but it reports with
        // AppsFlyerInterstitial.this, so receivers get the wrapper rather than the manager.
        InterstitialAdManager.getInstance().setListener(new com.appsflyer.ad.AdEventListener() {

            @Override
            public void onAdDisplayed(String placementName) {
                // The show count is raised before the null check, so displays are counted even
                // when no listener is attached.
                addShowCount();
                if (getAdListener() != null) {
                    getAdListener().onInterstitialAdShowed(AppsFlyerInterstitial.this);

                }
            }

            @Override
            public void onAdLoadFailed(String placementName) {


            }

            @Override
            public void onAdRewarded(String placementName) {


            }

            @Override
            public void onAdClosed(String placementName) {

                // The listener is looked up when the event fires, so a listener set after
                // construction still receives events.
                if (getAdListener() != null) {

                    getAdListener().onInterstitialAdClosed(AppsFlyerInterstitial.this);
                }
            }

            @Override
            public void onAdLoaded(String placementName) {

            }

            @Override
            public void onAdClicked(String placementName) {

                if (getAdListener() != null) {

                    getAdListener().onInterstitialAdClick(AppsFlyerInterstitial.this);
                }
            }
        });


    }

    @Override
    public boolean isAdReady() {
        // Readiness is queried with a fixed argument, not with the adId that showAd later
        // receives.
        return InterstitialAdManager.getInstance().hasInterstitialAd("");

    }

    @Override
    public void showAd(String adId) {
        // The placement is recorded on the base object before the manager is asked to show the ad.
        setPlacement(adId);
        InterstitialAdManager.getInstance().showInterstitialAd(adId);

    }


}
