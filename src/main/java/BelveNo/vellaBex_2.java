package BelveNo;

public interface vellaBex_2 {

    void onInterstitialAdShowed(DraraVio_2 interstitialAd);

    void onInterstitialAdClick(DraraVio_2 interstitialAd);

    void onInterstitialAdClosed(DraraVio_2 interstitialAd);

}
