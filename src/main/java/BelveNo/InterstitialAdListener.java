/*
 * Callbacks for an interstitial's show, click and close, each passing the ad itself.
 */
package BelveNo;

public interface InterstitialAdListener {

    void onInterstitialAdShowed(InterstitialAd interstitialAd);

    void onInterstitialAdClick(InterstitialAd interstitialAd);

    void onInterstitialAdClosed(InterstitialAd interstitialAd);

}
