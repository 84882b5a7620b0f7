// Stand-in for AppLovin MAX (com.applovin.mediation.MaxReward): the reward granted by a rewarded ad.
package com.applovin.mediation;

public interface MaxReward {
}
