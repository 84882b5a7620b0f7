/*
 * Static readers for facts about the installed app and the device: the comment stored in the APK
 * archive, the OS release string, the default locale language, the version name and code, the
 * package name and the debuggable flag. The version readers get their data from getPackageInfo,
 * which looks up the context's real package. getPackageName can instead return an app id from a
 * config store when a feature flag is set, so the two need not agree.
 */
package norteVio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.FeatureFlags;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class AppInfo {

    /**
     * Returns the comment stored in the app's APK file.
     * @param context
     * @return
     */
    public static String getApkComment(Context context) {
        // getPackageCodePath is the installed APK, which is a zip archive, so its archive comment
        // can be read through ZipFile.
        File file = new File(context.getPackageCodePath());
        ZipFile zipfile;
        try {
            // ZipFile.getComment exists from API 19 on, so older devices skip straight to the
            // fallback return, as an IOException does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                zipfile = new ZipFile(file);
                String comment = zipfile.getComment();
                zipfile.close();
                return comment;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    /**
     *     * 获取系统版本     
     *
     *
     * @return     
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVerName(Context context) {
        return  getPackageInfo(context).versionName;
    }
    public static int getVerCode(Context context) {
        // From API 28 the long version code is read and narrowed through its string form; older
        // releases use the int versionCode field.
        return  Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode())):
                getPackageInfo(context).versionCode;
    }
    public static String getPackageName(Context context) {
        // When the flag is on, the configured app id is returned in place of the real package
        // name; getPackageInfo still uses context.getPackageName().
        if (FeatureFlags.useConfigPackage(context)) {
            return melmeLin.ConfigStore.getInstance().getAppId();
        }
        return context.getPackageName();
    }

    public static PackageInfo getPackageInfo(Context context){
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // On NameNotFoundException the trace is printed and null is returned.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean isDebuggable(Context context) {
        // Bitwise test of the debuggable bit in the manifest flags; the result is true only when
        // that bit is set.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
