/*
 * Holds one process-wide AdmobAppOpenAd built from a config map. initialize reads the unit id from
 * the map under one key. If that id is non-empty and not the rejected value, any previous instance
 * is recycled before a new one is created for the given application. A null map or unusable id
 * leaves the current instance in place.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

/**
 * desc   : AppOpenAdManager
 */

public class AdmobAppOpenAdManager {

    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private static AdmobAppOpenAdManager instance;
    private AdmobAppOpenAd appOpenAd = null;

    /**
     * Constructor
     */
    private AdmobAppOpenAdManager() {
    }

    public static AdmobAppOpenAdManager getInstance() {
        // Created on the first call and reused for the rest of the process.
        if (instance == null) {
            instance = new AdmobAppOpenAdManager();
        }
        return instance;
    }

    /**
     * Initialize
     *
     * @param application application
     */
    public void initialize(final Application application, Map<String, String> appsFlyerAdConfig) {
        if (appsFlyerAdConfig != null) {
            String pushIDAdmob = appsFlyerAdConfig.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            if (!TextUtils.isEmpty(pushIDAdmob) && !TextUtils.equals(pushIDAdmob, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                if (appOpenAd != null) {
                    // Recycling first unregisters the old instance, so two instances do not both
                    // react to the same foreground event.
                    appOpenAd.recycle();
                }
                appOpenAd = new AdmobAppOpenAd(application, pushIDAdmob);
            }
        }
    }
}
