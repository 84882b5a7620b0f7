// Stand-in for the Play Install Referrer library (com.android.installreferrer.api): there is no Play Store service here,
// so a connection answers FEATURE_NOT_SUPPORTED unless the store's referrer for this install was recorded with
// setInstallReferrer, in which case it answers OK and hands that referrer out.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {

    public @interface InstallReferrerResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
        int DEVELOPER_ERROR = 3;
        int PERMISSION_ERROR = 4;
    }

    private static ReferrerDetails storeReferrer;
    private boolean connected;

    public static void setInstallReferrer(String referrer, long clickSeconds, long installBeginSeconds) {
        storeReferrer = referrer == null ? null : new ReferrerDetails(referrer, clickSeconds, installBeginSeconds);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new InstallReferrerClient();
        }
    }

    public void startConnection(InstallReferrerStateListener listener) {
        connected = storeReferrer != null;
        listener.onInstallReferrerSetupFinished(connected ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return storeReferrer;
    }

    public void endConnection() {
        connected = false;
    }
}
