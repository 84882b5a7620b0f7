/*
 * Shows one alert dialog at a time on the activity held by ActivityBridge, with a message, a
 * positive button that opens a store page or URL, and a neutral button that can end the process.
 * show() checks engine readiness, the cancelled flag, the activity and any visible dialog before
 * building a new one. The singleton keeps the shown dialog and the cancelled flag across calls, so
 * cancelling a non-exiting dialog silences every later show().
 */
package TorraNo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.SdkCore;

import veldeTra.ActivityBridge;

public class DialogManager {
    /**
     * Eager singleton with a private constructor, so all callers share the same dialog references
     * and cancelled flag.
     */
    private static final DialogManager INSTANCE = new DialogManager();
    private Dialog dialog = null;
    private AppCompatDialog appCompatDialog = null;
    // Set once the user cancels a non-fatal dialog; no further dialogs are shown afterwards.
    private boolean cancelled = false;

    public static DialogManager getInstance(){
        return INSTANCE;
    }
    private DialogManager(){}
    
    /**
     * Picks a target by priority: a non-empty packageName opens its store page, otherwise a
     * non-empty url is opened by intent, otherwise the app's own package page is opened. Example:
     * packageName empty and url set takes the intent branch.
     */
    private void handleAction(Activity activity, String packageName, String url) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                norteVio.CommonUtils.openStorePage(activity, packageName, ServiceFacade.getInstance().getStoreId());
            } else if (!TextUtils.isEmpty(url)) {
                activity.startActivity(new Intent(DraraVio.XorUtil.xorString(new byte[]{}, ""), Uri.parse(url)));
            } else {
                norteVio.CommonUtils.openStorePage(activity, norteVio.AppInfo.getPackageName(SdkCore.getContext()), ServiceFacade.getInstance().getStoreId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(String message, boolean exitOnDismiss, String packageName, String url) {
        // Calls made before the engine is ready are dropped, not queued.
        if (!ActivityBridge.getInstance().engineReady) return;
        if (cancelled) return;
        if (TextUtils.isEmpty(message)) message = DraraVio.XorUtil.xorString(new byte[]{}, "");
        
        Activity activity = ActivityBridge.getInstance().getActivity();
        // A dialog cannot be shown on a missing or destroyed activity, so the call returns
        // silently.
        if (activity == null || activity.isDestroyed()) return;
        
        if (activity instanceof Activity) {
            // A call while either dialog is still showing is ignored, even if its message differs.
            if (dialog != null && dialog.isShowing()) return;
            if (appCompatDialog != null && appCompatDialog.isShowing()) return;
            
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(DraraVio.XorUtil.xorString(new byte[]{}, ""),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handleAction(activity, packageName, url);
                }
            });
            builder.setNeutralButton(DraraVio.XorUtil.xorString(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Without exitOnDismiss the neutral button only closes the dialog and leaves
                    // cancelled false, so a later show() can display again.
                    if (exitOnDismiss) {
                        System.exit(0);
                    }
                }
            });
            // Back press or outside tap either exits or sets cancelled, which is never reset and
            // blocks all later dialogs.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (exitOnDismiss) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            
            // Keeping the reference lets the visibility check above find this dialog on the next
            // call.
            dialog = builder.create();
            dialog.show();
        } else {
            // Builds the same buttons and listeners with the AndroidX builder and tracks the
            // result in appCompatDialog.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(DraraVio.XorUtil.xorString(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handleAction(activity, packageName, url);
                }
            });

            builder.setNeutralButton(DraraVio.XorUtil.xorString(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (exitOnDismiss) {
                        System.exit(0);
                    }
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    
                    if (exitOnDismiss) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            
            appCompatDialog = builder.create();
            appCompatDialog.show();
        }
    }
}
