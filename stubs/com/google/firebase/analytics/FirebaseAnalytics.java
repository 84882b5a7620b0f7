// Stand-in for Firebase Analytics (com.google.firebase.analytics): one instance per app that keeps the logged events
// (name and parameters) instead of uploading them to Google.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (this) {
            eventNames.add(name);
            eventParams.add(params == null ? null : new Bundle(params));
        }
    }
}
