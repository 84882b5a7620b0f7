package BelveNo;

public interface vZBHAWt_party_2 {

    void onRewardedAdShowed(briteRen_2 rewardedVideoAd);

    void onRewardedAdClick(briteRen_2 rewardedVideoAd);

    void onRewardedAdCompleted(briteRen_2 rewardedVideoAd);

    void onRewardedAdClosed(briteRen_2 rewardedVideoAd);

}
