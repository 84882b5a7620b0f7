/*
 * Bridges the MediationMiscSdk rewarded video to BelveNo.RewardedVideoAd. The SDK calls a
 * RewardedVideoAdListener with its own ad object. Each of the four callbacks first copies that
 * ad's network onto this wrapper, then re-raises the event to this wrapper's listener with the
 * wrapper as source. isVideoReady and showVideoAd delegate directly to the SDK's static methods.
 */
package GalvaTor;

import BelveNo.RewardedVideoAdListener;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class MediationRewarded extends BelveNo.RewardedVideoAd {

 
  public MediationRewarded(Context context, String adUnitId) {
    super(context, adUnitId);  
    setNetwork(DraraVio.XorUtil.xorString(new byte[]{}, ""));

    MediationMiscSdk.setMiscVideoAdListener(new RewardedVideoAdListener() {
      @Override
      public void onRewardedAdShowed(BelveNo.RewardedVideoAd ad) {
        // The network is updated before the count and the callback, so the listener reads the
        // network of the ad the SDK just showed.
        setNetwork(ad.getNetwork());

        addShowCount();
        if (getAdListener() != null) {
          getAdListener().onRewardedAdShowed(MediationRewarded.this);
        }
      }

      @Override
      public void onRewardedAdCompleted(BelveNo.RewardedVideoAd ad) {
        // Completion does not touch the show count; only onRewardedAdShowed increments it.
        setNetwork(ad.getNetwork());

        if (getAdListener() != null) {
          getAdListener().onRewardedAdCompleted(MediationRewarded.this);
        }
      }

      @Override
      public void onRewardedAdClick(BelveNo.RewardedVideoAd ad) {

        setNetwork(ad.getNetwork());
        if (getAdListener() != null) {

          getAdListener().onRewardedAdClick(MediationRewarded.this);
        }
       
       
      }

      @Override
      public void onRewardedAdClosed(BelveNo.RewardedVideoAd ad) {

        setNetwork(ad.getNetwork());
        if (getAdListener() != null) {

          getAdListener().onRewardedAdClosed(MediationRewarded.this);
        }
       
       
      }
    });
  }


  @Override
  public boolean isVideoReady() {
    // Readiness is asked with a constant argument, independent of the placement used in
    // showVideoAd.
    return MediationMiscSdk.hasRewardedVideoAd(""); 
  }

  @Override
  public void showVideoAd(String adId) {
    // The placement is recorded before the SDK is asked to show.
    setPlacement(adId);
    MediationMiscSdk.showRewardedVideoAd(adId);

  }


}
