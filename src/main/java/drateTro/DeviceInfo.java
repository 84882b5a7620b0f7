package drateTro;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.appsflyer.ad.SdkBridge;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

class DeviceInfo {
    //AndroidId
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return TextUtils.isEmpty(androidId) ? DraraVio.XorUtil.xorString(new byte[]{}, "") : androidId;
        } catch (Exception ignored) {
        }

        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    public static String getManufacturer() {
        return StatsUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return StatsUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context) {
        return StatsUtils.getNetString(context);
    }

    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (cm == null) {
            return -1;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return -1;
        }

        return activeNetwork.getType();
    }

    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            return true;
        }
        String[] extraPaths = new String[]{DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "")};
        try {
            for (String extraPath : extraPaths) {
                if (new File(extraPath).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> outs = runCommand(new String[]{DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "")});
        return outs != null && outs.size() > 0;
    }

    private static ArrayList<String> runCommand(final String[] cmd) {
        ArrayList<String> outlist = new ArrayList<>();
        Process process = null;

        try {
            process = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            return null;
        }

        new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(process.getInputStream()));

        String out = null;
        try {
            while ((out = reader.readLine()) != null) {
                outlist.add(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outlist;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (cm == null) {
            return false;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }

        if (!activeNetwork.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] netArr = cm.getAllNetworks();
            for (Network network : netArr) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null
                        && networkInfo.getType() != ConnectivityManager.TYPE_VPN
                        && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                return false;
            }
            for (NetworkInfo one : allNetworkInfo) {
                if (one.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(DraraVio.XorUtil.xorString(new byte[]{}, ""))).getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + DraraVio.XorUtil.xorString(new byte[]{}, "") + height;
    }

    public static String getSettingsAndroidId() {
        try {
            String androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return TextUtils.isEmpty(androidId) ? DraraVio.XorUtil.xorString(new byte[]{}, "") : androidId;
        } catch (Exception e) {
            return DraraVio.XorUtil.xorString(new byte[]{}, "");
        }
    }

    public static String getSignatureHash() {

        if (SdkBridge.isDebuggable(AppContext.getContext())){
            return "";
        }

        try {

            Context context = AppContext.getContext();
            if (context == null) {
                return "";
            }

            final PackageManager pm = context.getPackageManager();
            final String packageName = context.getPackageName();

            PackageInfo packageInfo = null;

            try {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Signature signature = packageInfo.signatures[0];
            byte[] signatureBytes = signature.toByteArray();

            ByteArrayInputStream inputStream = new ByteArrayInputStream(signatureBytes);
            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate certificate = null;
            try {
                certificate = (X509Certificate)certificateFactory.generateCertificate(inputStream);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            MessageDigest md = null;

            String signatureHash = null;
            try {
                md = MessageDigest.getInstance(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                signatureHash = Base64.encodeToString(md.digest(certificate.getEncoded()), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return signatureHash;

        } catch (Exception e) {
            return "";
        }

    }
}
