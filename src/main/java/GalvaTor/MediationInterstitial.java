package GalvaTor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MediationInterstitial extends BelveNo.DraraVio_2 {


    public MediationInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);

        scJTeqj_party(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

        MediationMiscSdk.setMiscInterstitialAdListener(new BelveNo.vellaBex_2() {
            @Override
            public void onInterstitialAdShowed(BelveNo.DraraVio_2 ad) {
                scJTeqj_party(ad.getNetwork());

                addShowCount();

                if (wk790tH_party() != null) {
                    wk790tH_party().onInterstitialAdShowed(MediationInterstitial.this);
                }
            }

            @Override
            public void onInterstitialAdClick(BelveNo.DraraVio_2 ad) {

                scJTeqj_party(ad.getNetwork());
                if (wk790tH_party() != null) {

                    wk790tH_party().onInterstitialAdClick(MediationInterstitial.this);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelveNo.DraraVio_2 ad) {
                scJTeqj_party(ad.getNetwork());
                if (wk790tH_party() != null) {

                    wk790tH_party().onInterstitialAdClosed(MediationInterstitial.this);
                }
            }
        });

    }


    @Override
    public boolean isAdReady() {
        return MediationMiscSdk.hasInterstitialAd("");

    }

    @Override
    public void showAd(String adId) {
        valvoVio(adId);
        MediationMiscSdk.showInterstitialAd(adId);
    }


}
