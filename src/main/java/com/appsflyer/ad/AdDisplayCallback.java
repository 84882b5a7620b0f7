package com.appsflyer.ad;

public interface AdDisplayCallback {
    void onDisplayed(String s);
}
