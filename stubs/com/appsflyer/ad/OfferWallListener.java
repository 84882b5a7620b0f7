// Stand-in for the offer wall SDK's listener (absent code).
package com.appsflyer.ad;

public interface OfferWallListener {
    void onOfferWallClosed(String appKey);

    void onCurrencyBalance(String adUnitId, int balance);
}
