/*
 * Bridges the MediationMiscSdk interstitial to BelveNo.InterstitialAd. The SDK reports through a
 * BelveNo.InterstitialAdListener that carries its own ad object. Each callback copies that ad's
 * network onto this wrapper, then re-raises the same event to this wrapper's listener with the
 * wrapper as source. The network set in the constructor is therefore only a starting value until
 * the first event arrives.
 */
package GalvaTor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MediationInterstitial extends BelveNo.InterstitialAd {


    public MediationInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);

        setNetwork(DraraVio.XorUtil.xorString(new byte[]{}, ""));

        MediationMiscSdk.setMiscInterstitialAdListener(new BelveNo.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(BelveNo.InterstitialAd ad) {
                // The network is copied before notifying, so a listener that reads getNetwork() on
                // the wrapper sees the network reported by the SDK's ad.
                setNetwork(ad.getNetwork());

                // Only the shown event increments the count; click and close leave it alone.
                addShowCount();

                if (getAdListener() != null) {
                    getAdListener().onInterstitialAdShowed(MediationInterstitial.this);
                }
            }

            @Override
            public void onInterstitialAdClick(BelveNo.InterstitialAd ad) {

                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {

                    getAdListener().onInterstitialAdClick(MediationInterstitial.this);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelveNo.InterstitialAd ad) {
                setNetwork(ad.getNetwork());
                if (getAdListener() != null) {

                    getAdListener().onInterstitialAdClosed(MediationInterstitial.this);
                }
            }
        });

    }


    @Override
    public boolean isAdReady() {
        // The check passes a fixed argument, so it does not depend on the adId given to showAd.
        return MediationMiscSdk.hasInterstitialAd("");

    }

    @Override
    public void showAd(String adId) {
        // The placement is set before the SDK call.
        setPlacement(adId);
        MediationMiscSdk.showInterstitialAd(adId);
    }


}
