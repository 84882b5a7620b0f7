package GalvaTor;

import android.content.Context;

import com.appsflyer.ad.vZBHAWt_party_2;

public class DraraVio_2 extends BelveNo.DraraVio_2 {

    public DraraVio_2(Context context, String adUnitId) {
        super(context, adUnitId);

        scJTeqj_party(DraraVio.XorUtil
                .xorString(new byte[]{}, ""));


        vZBHAWt_party_2.CxiRz34_party().vellaBex(new com.appsflyer.ad.DraraVio_2() {

            @Override
            public void sofIQ2z_party(String placementName) {
                addShowCount();
                if (wk790tH_party() != null) {
                    wk790tH_party().onInterstitialAdShowed(DraraVio_2.this);

                }
            }

            @Override
            public void vZBHAWt_party(String placementName) {


            }

            @Override
            public void onAdRewarded(String placementName) {


            }

            @Override
            public void onAdClosed(String placementName) {

                if (wk790tH_party() != null) {

                    wk790tH_party().onInterstitialAdClosed(DraraVio_2.this);
                }
            }

            @Override
            public void onAdLoaded(String placementName) {

            }

            @Override
            public void onAdClicked(String placementName) {

                if (wk790tH_party() != null) {

                    wk790tH_party().onInterstitialAdClick(DraraVio_2.this);
                }
            }
        });


    }

    @Override
    public boolean isAdReady() {
        return vZBHAWt_party_2.CxiRz34_party().hasInterstitialAd("");

    }

    @Override
    public void showAd(String adId) {
        valvoVio(adId);
        vZBHAWt_party_2.CxiRz34_party().showInterstitialAd(adId);

    }


}
