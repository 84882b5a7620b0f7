/*
 * Callbacks for a rewarded video's show, click, completion and close, each receiving the ad.
 */
package BelveNo;

public interface RewardedVideoAdListener {

    void onRewardedAdShowed(RewardedVideoAd rewardedVideoAd);

    void onRewardedAdClick(RewardedVideoAd rewardedVideoAd);

    void onRewardedAdCompleted(RewardedVideoAd rewardedVideoAd);

    void onRewardedAdClosed(RewardedVideoAd rewardedVideoAd);

}
