/*
 * Static helpers that gather device and app facts: a Settings.Secure value, manufacturer and
 * model, network type and connectivity, screen size, a root check, third-party device identifiers
 * and a hash of the app's signing certificate. Lookup keys, service names and algorithm names are
 * strings built at runtime by DraraVio.XorUtil.xorString. Many methods catch exceptions and fall
 * back to a string, -1, false or null rather than throwing. Methods without a Context parameter
 * take one from SdkCore.getContext(), so that context must be available before they are called.
 * getOrCreateKey chains getSettingsSecureValue, hashString and CommonUtils storage, so its key is
 * derived once and then read back.
 */
package norteVio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.SdkCore;
import com.ut.device.UTDevice;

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
import java.util.HashMap;
import java.util.Map;

/**
 * Android设备辅助工具类
 */
public class DeviceUtils {
    /**
     * getSecureSettingValue 获取Settings.Secure中的设置值
     */
    public static String getSecureSettingValue(Context context) {
        try {
            // A null or empty setting and any exception from the lookup all yield the same
            // fallback string, so callers cannot tell a missing value from a failed read.
            String value = Settings.Secure.getString(context.getContentResolver(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            if (TextUtils.isEmpty(value))
                return DraraVio.XorUtil.xorString(new byte[]{}, "");
            return value;
        } catch (Exception e) {
            return DraraVio.XorUtil.xorString(new byte[]{}, "");
        }
    }

    /**
     * 获取厂商
     */
    public static String getManufacturer() {
        // Build.MANUFACTURER is passed through CommonUtils.removeNotAnsii before it is returned,
        // and what gets removed is decided there.
        return CommonUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        return CommonUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context)
    {
        return CommonUtils.getNetString(context);
    }

    public static int getActiveNetworkType(Context context) {
        // The result is the type constant of the active NetworkInfo, or -1 when either the system
        // service or an active network is missing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        if (cm == null)  return -1;

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) return -1;

        return info.getType();
    }

    /**
     * 是否Root
     */
    public static boolean isRooted() {
        // Three checks run in order and the first hit returns true: a substring of Build.TAGS,
        // then whether any of ten file paths exists, then whether a command prints anything.
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(DraraVio.XorUtil.xorString(new byte[]{}, "")))
            return true;

        String[] paths = {DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "")};
        // An exception while probing the paths is printed, and the method moves on to the command
        // check instead of failing.
        try {
            for (String path : paths) {
                if (new File(path).exists()) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null result, meaning the command could not be started, counts as not rooted. Any
        // output line at all, whatever its content, counts as rooted.
        ArrayList<String> output = runCommandLines(new String[]{DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "")});
        return output != null && output.size() > 0;
    }

    /**
     * Starts a process from the argument array and reads its standard output line by line until
     * end of stream. Null means exec failed. A read error stops reading and returns the lines
     * gathered so far.
     */
    private static ArrayList<String> runCommandLines(String[] commands)
    {
        BufferedWriter writer;
        Process process;
        ArrayList<String> lines = new ArrayList<>();
        try
        {
            process = Runtime.getRuntime().exec(commands);
        } catch (Exception e) {
            return null;
        }
        writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try
        {
            while (true)
            {
                String line = reader.readLine();
                if (line == null) break;
                lines.add(line);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * 网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            // Reports true only when an active network exists and reports itself available, and at
            // least one network is also in the connected state.
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            if (connectivityManager == null)
                return false;
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null)
                return false;

            if (!activeNetworkInfo.isAvailable())
                return false;

            // On Lollipop and later each network is checked and VPN entries are skipped, so a
            // connected VPN alone does not count. Older releases accept any connected entry from
            // getAllNetworkInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (Network network : connectivityManager.getAllNetworks()) {
                    NetworkInfo info = connectivityManager.getNetworkInfo(network);
                    if (info != null && info.getType() != ConnectivityManager.TYPE_VPN && info.getState().equals(NetworkInfo.State.CONNECTED))
                        return true;
                }
            } else {
                final NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo == null) {
                    return false;
                }

                for (NetworkInfo info : networkInfo) {
                    if (info.isConnected())
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getScreenSize 获取设备分辨率
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(DraraVio.XorUtil.xorString(new byte[]{}, ""))).getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The string is the width, a runtime-built separator, then the height, so a 1080 by 2340
        // display gives 1080, separator, 2340.
        return width + DraraVio.XorUtil.xorString(new byte[]{}, "") + height;
    }

    /**
     * 获取Settings.Secure中的设置值。
     */
    public static String getSettingsSecureValue() {
        try {
            // This is the same lookup as getSecureSettingValue but uses SdkCore.getContext(). A
            // null context throws inside the try and produces the fallback string.
            String value = Settings.Secure.getString(SdkCore.getContext().getContentResolver(), DraraVio.XorUtil.xorString(new byte[]{}, ""));
            if (TextUtils.isEmpty(value))
                return DraraVio.XorUtil.xorString(new byte[]{}, "");
            return value;
        } catch (Exception e) {
            return DraraVio.XorUtil.xorString(new byte[]{}, "");
        }
    }

    public static String getStoredValue() {
        // Reads a value stored through CommonUtils under a runtime-built key, with an empty string
        // as the default.
        return CommonUtils.getByKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    /**
     * Returns a two-entry map of Adjust.getAdid() and getSettingsSecureValue(). A null adid is
     * kept as is, since HashMap permits null values. Null is returned only when one of these calls
     * throws.
     */
    public static Map<String, String> getAdjustIds() {
        try {
            String adid = Adjust.getAdid();
            String storedValue = getSettingsSecureValue();

            Map<String, String> adjustInfo = new HashMap<>();
            adjustInfo.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adid);
            adjustInfo.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), storedValue);
            return adjustInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(SdkCore.getContext());
    }

    /**
     * Returns an empty string for debuggable builds or a null context. Otherwise it parses the
     * first signing certificate with a CertificateFactory of a runtime-named type, digests the
     * certificate's encoding with a runtime-named algorithm and returns Base64 without line
     * breaks. Exceptions that reach the outer catch also give an empty string, while a failure
     * inside the final digest step leaves null as the result.
     */
    public static String getSignatureHash() {
        if (AppInfo.isDebuggable(SdkCore.getContext())) {
            return "";
        }

        try {
            Context context = SdkCore.getContext();
            if (context == null) {
                return "";
            }

            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Only signatures[0] is used, so when there are several signers only the first one is
            // hashed.
            byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(signatureBytes);

            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            X509Certificate x509Certificate = null;
            try {
                x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            String publicKey = null;
            try {
                String hashType = DraraVio.XorUtil.xorString(new byte[]{}, "");
                publicKey = Base64.encodeToString(MessageDigest.getInstance(hashType).digest(x509Certificate.getEncoded()), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            return publicKey;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 把输入string进行散列后转换成16进制的形式
     */
    public static String hashString(String raw) {
        // getBytes uses the platform default charset, so for non-ASCII input the hash depends on
        // it. A null raw throws.
        return hashBytes(raw.getBytes());
    }

    public static String hashBytes(byte bytes[]) {
        return toHexString(digest(bytes));
    }

    private static byte[] hashToBytes(String raw) {
        return digest(raw.getBytes());
    }

    /**
     * If the algorithm is unavailable, the input bytes themselves are returned, and hashBytes then
     * hex-encodes the raw input instead of a digest.
     */
    private static byte[] digest(byte bytes[]) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            digest.update(bytes);

            return digest.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    private static String toHexString(byte bytes[]) {
        // Each byte becomes two lowercase hex characters, high nibble first. For byte 0xA7 (-89),
        // byte0 >>> 4 & 0xf gives index 10, 'a', and byte0 & 0xf gives 7, which produces "a7". The
        // mask after the shift drops the sign bits brought in by promotion to int.
        char str[] = new char[bytes.length * 2];
        int k = 0;
        for (byte byte0 : bytes) {
            str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
            str[k++] = HEX_DIGITS[byte0 & 0xf];
        }

        return new String(str);
    }
    /**
     * Indexed by nibble value 0 to 15. isHexString also uses it as its set of allowed characters.
     */
    protected static final char[] HEX_DIGITS = {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
            'f'};

    public static String getOrCreateKey() {
        // Returns the stored key if there is one. Otherwise it hashes getSettingsSecureValue(),
        // keeps only the final hex character and stores it, so later calls return that same
        // character. A digest ending in "3f" stores "f".
        String key = CommonUtils.getByKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");

        if (TextUtils.isEmpty(key)) {
            String rawKey = hashString(getSettingsSecureValue());
            // An empty hex string returns an empty key and stores nothing, so the next call tries
            // the derivation again.
            if (TextUtils.isEmpty(rawKey))
                return "";
            key = rawKey.substring(rawKey.length() - 1).toLowerCase();

            CommonUtils.putAndCommitKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), key);
        }
        return key;
    }

    public static boolean isHexString(String key) {
        // 空值视为合法
        if (TextUtils.isEmpty(key))
            return true;

        // 长度不超过2
        if (key.length() > 2) {
            return false;
        }

        // Each character must appear in the lowercase table, so "0f" passes while "0F" and "0g"
        // fail, and the length check above allows at most two lookups.
        String collection = String.valueOf(HEX_DIGITS);
        for (int i = 0; i < key.length(); ++i) {
            String sub = String.valueOf(key.charAt(i));
            if (!collection.contains(sub)) {
                return false;
            }
        }

        return true;
    }
}
