// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAd): an ad served by the MAX stand-in.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();
}
