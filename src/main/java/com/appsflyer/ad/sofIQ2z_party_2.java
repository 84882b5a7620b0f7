package com.appsflyer.ad;

public interface sofIQ2z_party_2 {
    void PrideVan(String s);
}
