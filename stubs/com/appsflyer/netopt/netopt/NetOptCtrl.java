// Stand-in for the NetOpt network-optimisation module (absent vendor code): netOptCtrl(opt) switches it on
// (opt != 0) or off and tells the listener; isSuccessUsed() says whether it is on. It follows the activity in front.
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Intent;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private NetOptListener listener;
    private boolean enabled;
    private Activity activity;

    public static NetOptCtrl getInstance() { return INSTANCE; }

    public void setNetOptListener(NetOptListener listener) { this.listener = listener; }

    public boolean isSuccessUsed() { return enabled; }

    public void netOptCtrl(int opt) {
        enabled = opt != 0;
        if (listener != null) {
            listener.onEnable(enabled);
        }
    }

    public void onActivityStarted(Activity activity) { this.activity = activity; }

    public void onActivityResumed(Activity activity) { this.activity = activity; }

    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
}
