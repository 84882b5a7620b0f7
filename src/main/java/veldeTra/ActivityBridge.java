/*
 * Singleton that relays activity lifecycle calls to the SDK components and keeps the current
 * activity, an attached flag and the engine's SDK type and script path. attach wires the SDK core,
 * the callback delegate and the banner to an activity. The lifecycle methods forward to the
 * service facade, with network-optimisation calls made only while that feature flag is on at the
 * time of each call. The first resume seen by the bridge also puts the launch mask over the
 * content view.
 */
package veldeTra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkCore;
import com.appsflyer.netopt.netopt.NetOptCtrl;

public class ActivityBridge {
    public interface EngineSender {
        void sendToEngine(String key, String msg);
    }

    private static ActivityBridge INSTANCE = new ActivityBridge();
    public Activity activity = null;
    public boolean attached = false;
    // set once the content view has been handed over on the first resume
    private boolean firstResumeDone = false;
    public boolean engineReady = false;

    /**
     * Set only through setSdkInfo and read back through the getters.
     */
    public int sdkType = 0;
    public String scriptPath = "";

    private ActivityBridge() {
    }

    public static ActivityBridge getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Only code and param are stored.
     */
    public void setSdkInfo(int code, String key, String param) {
        sdkType = code;
        scriptPath = param;
    }

    public int getSdkType() {
        return sdkType;
    }

    public String getScriptPath() {
        return scriptPath;
    }

    /**
     * Attaches the SDK core first, then sets the log delegate, stores the activity and shows the
     * banner into vg.
     */
    public void attach(Activity activity, veldeTra.EngineCallback eventLogger, ViewGroup vg) {
        SdkCore.attach(activity);
        // 设置日志监听
        CallbackManager.getInstance().setDelegate(eventLogger);
        this.activity = activity;
        attached = true;
        com.appsflyer.ad.AdSdk.getInstance().showBanner(activity, vg);
    }

    // 各种需要主动生命周期回调
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        TorraNo.ServiceFacade.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        // The foreground flag is set here and cleared in onActivityPaused.
        SdkCore.isForeground = true;
        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + activity.getClass().getSimpleName());
        // The mask is shown once per bridge, not once per activity. The flag is set even if show
        // throws, for example when no content view is found, so there is no retry.
        if (!firstResumeDone) {
            try {
                // android.R.id.content is the container that holds the activity's layout, so the
                // mask covers the app's content area.
                norteVio.LaunchMask.getInstance().show(activity, activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            firstResumeDone = true;
        }
        TorraNo.ServiceFacade.getInstance().onActivityResumed(activity);
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        SdkCore.isForeground = false;
        TorraNo.ServiceFacade.getInstance().onActivityPaused(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        TorraNo.ServiceFacade.getInstance().onActivityDestroyed(activity);
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
