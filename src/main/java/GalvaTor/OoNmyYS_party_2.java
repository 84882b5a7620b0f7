package GalvaTor;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class OoNmyYS_party_2 extends BelveNo.DraraVio_2 {


    public OoNmyYS_party_2(Context context, String adUnitId) {
        super(context, adUnitId);

        scJTeqj_party(DraraVio.XorUtil.xorString(new byte[]{}, ""));

        MediationMiscSdk.setMiscInterstitialAdListener(new BelveNo.vellaBex_2() {
            @Override
            public void onInterstitialAdShowed(BelveNo.DraraVio_2 ad) {
                scJTeqj_party(ad.getNetwork());

                addShowCount();

                if (wk790tH_party() != null) {
                    wk790tH_party().onInterstitialAdShowed(OoNmyYS_party_2.this);
                }
            }

            @Override
            public void onInterstitialAdClick(BelveNo.DraraVio_2 ad) {

                scJTeqj_party(ad.getNetwork());
                if (wk790tH_party() != null) {

                    wk790tH_party().onInterstitialAdClick(OoNmyYS_party_2.this);
                }
            }

            @Override
            public void onInterstitialAdClosed(BelveNo.DraraVio_2 ad) {
                scJTeqj_party(ad.getNetwork());
                if (wk790tH_party() != null) {

                    wk790tH_party().onInterstitialAdClosed(OoNmyYS_party_2.this);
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
