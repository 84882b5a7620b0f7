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

public class briteRen_2 {
    public interface DraraVio_2 {
        void XaCPgT5_party(String key, String msg);
    }

    private static briteRen_2 INSTANCE = new briteRen_2();
    public Activity activity = null;
    public boolean Yv6UILb_party = false;
    // set once the content view has been handed over on the first resume
    private boolean firstResumeDone = false;
    public boolean QjY8n3Y_party = false;

    public int HQrG2X4_party = 0;
    public String jhO1r6N_party = "";

    private briteRen_2() {
    }

    public static briteRen_2 d7fhMtr_party() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    public void vZBHAWt_party(int code, String key, String param) {
        HQrG2X4_party = code;
        jhO1r6N_party = param;
    }

    public int sTC978Y_party() {
        return HQrG2X4_party;
    }

    public String eMuMDXC_party() {
        return jhO1r6N_party;
    }

    public void DraraVio(Activity activity, veldeTra.DraraVio_2 eventLogger, ViewGroup vg) {
        SdkCore.attach(activity);
        // 设置日志监听
        vellaBex_2.CzEzzBr_party().DraraVio(eventLogger);
        this.activity = activity;
        Yv6UILb_party = true;
        com.appsflyer.ad.AdSdk.getInstance().showBanner(activity, vg);
    }

    // 各种需要主动生命周期回调
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        SdkCore.isForeground = true;
        Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + activity.getClass().getSimpleName());
        if (!firstResumeDone) {
            try {
                norteVio.LaunchMask.getInstance().show(activity, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            firstResumeDone = true;
        }
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().onActivityResumed(activity);
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        SdkCore.isForeground = false;
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().onActivityPaused(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().onActivityDestroyed(activity);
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
