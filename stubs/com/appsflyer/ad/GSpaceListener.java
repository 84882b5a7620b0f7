// Stand-in for the OkSpin GSpace order callback of the misc mediation SDK (absent code).
package com.appsflyer.ad;

public interface GSpaceListener {
    void onConsumeResult(String orderInfo, boolean success);
}
