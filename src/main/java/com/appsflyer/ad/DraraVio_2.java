package com.appsflyer.ad;

public interface DraraVio_2 {
    void onAdLoaded(String eventName);
    void sofIQ2z_party(String eventName);
    void vZBHAWt_party(String eventName);
    void onAdClicked(String eventName);
    void onAdRewarded(String eventName);
    void onAdClosed(String eventName);
}
