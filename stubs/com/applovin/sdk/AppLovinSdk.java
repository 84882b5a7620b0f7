// Stand-in for the AppLovin SDK 12.x (com.applovin.sdk.AppLovinSdk): keeps the SDK state the project sets
// and reads; initializeSdk() completes on the main looper. The mediation debugger shows that state.
package com.applovin.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppLovinSdk {
    public static final String VERSION = "12.6.1";

    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;
    private String mediationProvider;
    private String userIdentifier;
    private Activity activity;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        if (context instanceof Activity) {
            instance.activity = (Activity) context;
        }
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        final AppLovinSdk sdk = getInstance(context);
        // Initialization always succeeds on the next main-looper turn, with no network call and a
        // fresh empty configuration, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            sdk.initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public boolean isInitialized() { return initialized; }

    public AppLovinSdkSettings getSettings() { return settings; }

    public void setMediationProvider(String mediationProvider) { this.mediationProvider = mediationProvider; }

    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }

    /**
     * Shows only a text view of the stored state, and does nothing unless an Activity was passed
     * to getInstance, unlike MAX, which opens its own debugger screen.
     */
    public void showMediationDebugger() {
        if (activity == null) {
            return;
        }
        final TextView view = new TextView(activity);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        view.setText("AppLovin SDK " + VERSION + "\ninitialized: " + initialized
                + "\nmediation provider: " + mediationProvider + "\nuser id: " + userIdentifier
                + "\nverbose logging: " + settings.isVerboseLoggingEnabled());
        view.setOnClickListener(v -> ((ViewGroup) view.getParent()).removeView(view));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
