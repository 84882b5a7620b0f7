/*
 * Runs application startup through an eagerly created singleton. init attaches the SDK core, then
 * returns unless CommonUtils.isAppProcess accepts the process; otherwise it initializes
 * configuration, services and JSON handling. It then checks that the package name matches the
 * configured app id and whether the kill switch is on; either failure shows a long toast and
 * schedules process exit five seconds later on the SDK handler. Analytics, revenue tracking and
 * the ad SDK start next, setCallbacks forwards ad events to CallbackManager, and one of two
 * session managers starts before app start events are sent.
 */
package torriVel;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkCore;
import com.appsflyer.DebugLog;
import com.appsflyer.GsonHolder;

import norteVio.CommonUtils;

public class AppInitializer {
    private static final AppInitializer INSTANCE;
    private static String TAG = "";

    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
        INSTANCE = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to reach the object.
     */
    private AppInitializer() {
    }

    public void init(final Application application) {
        DebugLog.setIsDebug(false);
        // attach runs before the process check, so it happens in every process; all later steps
        // run only where isAppProcess is true.
        SdkCore.attach(application);
        if (!CommonUtils.isAppProcess(application)) {
            return;
        }
        // From Android P, processes of one app may not share a WebView data directory, so a
        // process named differently from the package gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String procName = Application.getProcessName();
            if (!application.getPackageName().equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }
        // ConfigStore must be initialized here, before its getAppId and getToken are read further
        // down.
        SdkCore.init(application);
        melmeLin.ConfigStore.getInstance().init();
        TorraNo.ServiceFacade.getInstance().init(application);
        GsonHolder.init(application, norteVio.AppInfo.isDebuggable(application));
        String currentPrecessName = norteVio.AppInfo.getPackageName(application);
        // Exit shortly when the running package differs from the expected one
        if (!TextUtils.equals(currentPrecessName, melmeLin.ConfigStore.getInstance().getAppId())) {
            String result = DraraVio.XorUtil.xorString(new byte[]{}, "") + currentPrecessName + DraraVio.XorUtil.xorString(new byte[]{}, "") + melmeLin.ConfigStore.getInstance().getAppId();
            Log.e(TAG, result);
            Toast.makeText(application, result, Toast.LENGTH_LONG).show();
            // Exit is only scheduled and init keeps going, so the remaining startup steps run
            // during the five seconds the toast is visible.
            SdkCore.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(1);
                }
            }, 5000L);
        }
        // Independent of the package check, so both can fire and post two delayed exits.
        if (FeatureFlags.isKillSwitchOn()) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            Toast.makeText(application, DraraVio.XorUtil.xorString(new byte[]{}, ""), Toast.LENGTH_LONG).show();
            SdkCore.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(1);
                }
            }, 5000L);
        }
        // starts the analytics too (drateTro.StatsManager.init)
        com.appsflyer.AdjustHelper.init(application, melmeLin.ConfigStore.getInstance().getToken());
        IxraTor.AnalyticsReporter.getInstance().init();
        telviVan.RevenueTracker.getInstance().init();
        briteRen.AnalyticsTracker.getInstance().trackLaunch();
        com.appsflyer.ad.AdSdk.getInstance().init(application);
        setCallbacks();
        // Exactly one session manager starts: useNewSdk selects the GarneVan one, otherwise the
        // RenroTo one.
        if (TorraNo.ServiceFacade.getInstance().useNewSdk()) {
            GarneVan.SessionManager.getInstance().init();
        } else {
            RenroTo.SessionManager.getInstance().init();
        }
        // Sent last, after the chosen session manager has been initialized.
        TorraNo.ServiceFacade.getInstance().sendAppStartEvents();
    }

    // Engine callbacks of the ad controller and the self-hosted ads go to the engine through CallbackManager
    private void setCallbacks() {
        // Fetched once and captured by all four anonymous listeners below.
        final veldeTra.CallbackManager engine = veldeTra.CallbackManager.getInstance();
        // Only displayed, rewarded, clicked and closed are forwarded; load and load-failure events
        // fall through to AdListener's empty methods.
        briteRen.AdController.getInstance().setRewardedListener(new AdListener() {
            public void onAdDisplayed(String adUnit) { engine.onRewardedVideoAdShown(adUnit); }
            public void onAdRewarded(String adUnit) { engine.onRewardedVideoAdRewarded(adUnit); }
            public void onAdClicked(String adUnit) { engine.onRewardedVideoAdClicked(adUnit); }
            public void onAdClosed(String adUnit) { engine.onRewardedVideoAdClosed(adUnit); }
        });
        // Interstitial and banner listeners forward no reward event, so onAdRewarded stays a no-op
        // for them.
        briteRen.AdController.getInstance().setInterstitialListener(new AdListener() {
            public void onAdDisplayed(String adUnit) { engine.onInterstitialAdShown(adUnit); }
            public void onAdClicked(String adUnit) { engine.onInterstitialAdClicked(adUnit); }
            public void onAdClosed(String adUnit) { engine.onInterstitialAdClosed(adUnit); }
        });
        briteRen.AdController.getInstance().setBannerListener(new AdListener() {
            public void onAdDisplayed(String adUnit) { engine.onBannerAdShown(adUnit); }
            public void onAdClicked(String adUnit) { engine.onBannerAdClicked(adUnit); }
            public void onAdClosed(String adUnit) { engine.onBannerAdClosed(adUnit); }
        });
        // These callbacks receive a JSON string rather than an ad unit name and pass it to the
        // engine unchanged.
        com.appsflyer.ad.AdSdk.getInstance().setNewbyearListener(new syta79t_party.NewbyearListener() {
            public void onShow(String json) { engine.onNewbyearAdShown(json); }
            public void onClick(String json) { engine.onNewbyearAdClicked(json); }
            public void onReward(String json) { engine.onNewbyearAdRewarded(json); }
            public void onClose(String json) { engine.onNewbyearAdClosed(json); }
        });
    }

    /**
     * Empty bodies for all six callbacks, so each anonymous listener overrides only the events it
     * forwards.
     */
    private static class AdListener implements com.appsflyer.ad.AdEventListener {
        public void onAdLoaded(String adUnit) {}
        public void onAdDisplayed(String adUnit) {}
        public void onAdLoadFailed(String adUnit) {}
        public void onAdClicked(String adUnit) {}
        public void onAdRewarded(String adUnit) {}
        public void onAdClosed(String adUnit) {}
    }
}
