/*
 * Wraps the singleton RewardedVideoManager as a BelveNo.RewardedVideoAd. isVideoReady and
 * showVideoAd pass straight through to the manager. The constructor registers one event listener
 * that relays display, reward, close and click events to whatever getAdListener() returns when
 * each event fires. Load and load-failure events are dropped.
 */
package GalvaTor;

import android.content.Context;

import com.appsflyer.ad.RewardedVideoManager;

public class AppsFlyerRewarded extends BelveNo.RewardedVideoAd {

  
  public AppsFlyerRewarded(Context context, String adUnitId) {
    super(context, adUnitId);

    setNetwork(DraraVio.XorUtil.xorString(new byte[]{}, ""));

    RewardedVideoManager.getInstance().setListener(new com.appsflyer.ad.AdEventListener() {

      @Override
      public void onAdDisplayed(String placementName) {

        // The display is counted before the null check, so it is recorded even with no listener
        // attached.
        addShowCount();
        if (getAdListener() != null) {
          getAdListener().onRewardedAdShowed(AppsFlyerRewarded.this);
        }
      }

      @Override
      public void onAdLoadFailed(String placementName) {

        
      }

      @Override
      public void onAdRewarded(String placementName) {

        // The manager's reward event is re-raised as onRewardedAdCompleted, and no count or other
        // state changes here.
        if (getAdListener() != null) {
          getAdListener().onRewardedAdCompleted(AppsFlyerRewarded.this);
        }

      }

      @Override
      public void onAdClosed(String placementName) {
        if (getAdListener() != null) {
          getAdListener().onRewardedAdClosed(AppsFlyerRewarded.this);
        }
        
      }

      @Override
      public void onAdLoaded(String placementName) {

        
      }

      @Override
      public void onAdClicked(String placementName) {

        if (getAdListener() != null) {
          getAdListener().onRewardedAdClick(AppsFlyerRewarded.this);
        }
        
      }
    });
  }


  @Override
  public boolean isVideoReady() {
    // This check uses a constant argument and ignores the placement that showVideoAd later passes.
    return RewardedVideoManager.getInstance().hasRewardedVideo("");
  }

  @Override
  public void showVideoAd(String adId) {
    // The placement is stored before the show call.
    setPlacement(adId);
    RewardedVideoManager.getInstance().showRewardedVideo(adId);
  }

}
