/*
 * Callback contract with one method per ad lifecycle stage, each given an event name string.
 */
package com.appsflyer.ad;

public interface AdEventListener {
    void onAdLoaded(String eventName);
    void onAdDisplayed(String eventName);
    void onAdLoadFailed(String eventName);
    void onAdClicked(String eventName);
    void onAdRewarded(String eventName);
    void onAdClosed(String eventName);
}
