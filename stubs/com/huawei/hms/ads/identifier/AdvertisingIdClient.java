// Stand-in for Huawei HMS ads-identifier (AdvertisingIdClient): a device service this build can't have.
// The device's advertising id is one random id per process.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {

    private static final String DEVICE_AD_ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(DEVICE_AD_ID);
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
