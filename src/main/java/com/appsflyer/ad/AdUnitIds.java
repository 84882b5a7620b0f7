/*
 * String constants for the ad placement IDs. One group covers banner, interstitial, rewarded and
 * app-open ads, and a parallel NET_OPT group covers the same four formats.
 */
package com.appsflyer.ad;

/**
 * AdUnitIds：广告位 ID
 */
public class AdUnitIds {
    public static final String BANNER_AD_UNIT_ID = "MAX_UNIT_ID_BANNER";
    public static final String INTERSTITIAL_AD_UNIT_ID = "MAX_UNIT_ID_INTERSTITIAL";
    public static final String REWARD_AD_UNIT_ID = "MAX_UNIT_ID_REWARD";
    public static final String APP_OPEN_AD_UNIT_ID = "MAX_UNIT_ID_APP_OPEN";

    /**
     * This group mirrors the four IDs above with a NET_OPT prefix, and nothing in this class
     * chooses between the two groups.
     */
    public static final String NET_OPT_BANNER_AD_UNIT_ID = "NET_OPT_MAX_UNIT_ID_BANNER";
    public static final String NET_OPT_INTERSTITIAL_AD_UNIT_ID = "NET_OPT_MAX_UNIT_ID_INTERSTITIAL";
    public static final String NET_OPT_REWARD_AD_UNIT_ID = "NET_OPT_MAX_UNIT_ID_REWARD";
    public static final String NET_OPT_APP_OPEN_AD_UNIT_ID = "NET_OPT_MAX_UNIT_ID_APP_OPEN";
}
