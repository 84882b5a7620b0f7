// Stand-in for the offer wall SDK (absent code): openOfferWall() puts the wall over the activity in front;
// each tap on it completes an offer worth OFFER_REWARD currency, Close closes it (and reports the earned balance
// when autoCountCurrency is set). queryCurrencyBalance() reports the earned balance and credits it (resets it).
package com.appsflyer.ad;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Map;

public class OfferWallManager {
    static final int OFFER_REWARD = 10;
    private static final OfferWallManager INSTANCE = new OfferWallManager();
    private OfferWallListener listener;
    private Activity activity;
    private int balance;

    public static OfferWallManager getInstance() { return INSTANCE; }

    public void init(Application application, Map<String, String> params) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activity = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { activity = a; }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) {
                if (activity == a) {
                    activity = null;
                }
            }
        });
    }

    public void setOfferWallListener(OfferWallListener listener) { this.listener = listener; }

    public void openOfferWall(final String appKey, final boolean autoCountCurrency) {
        if (activity == null) {
            return;
        }
        final FrameLayout wall = new FrameLayout(activity);
        wall.setBackgroundColor(Color.rgb(106, 27, 154));
        wall.setOnClickListener(v -> balance += OFFER_REWARD);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) wall.getParent()).removeView(wall);
            if (listener != null) {
                listener.onOfferWallClosed(appKey);
            }
            if (autoCountCurrency) {
                queryCurrencyBalance(appKey);
            }
        });
        wall.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(wall, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void queryCurrencyBalance(String adUnitId) {
        int earned = balance;
        balance = 0;
        if (listener != null) {
            listener.onCurrencyBalance(adUnitId, earned);
        }
    }
}
