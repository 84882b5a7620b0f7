/*
 * Keeps one shared copy of the remote config, the stored config and its decompressed text, filled
 * either from a login response or lazily from files. handleResponse updates these fields first and
 * then sends sections of the remote config, as Gson JSON, to ConfigStore and AdSdk. cacheConfig
 * writes parts of a raw response to files. The typed getters read one key/value map from the
 * remote config and fall back to the caller's default.
 */
package DrasaLix;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkCore;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import zaltaRix.LoginResponse;

public class ConfigManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]
        {}
        , "");

    /**
     * Stays null until handleResponse sets it or getRemoteConfig loads it from file.
     */
    private zaltaRix.RemoteConfigData.RemoteConfig remoteConfig = null;
    private LoginResponse.StoredConfig storedConfig = null;
    /**
     * Starts as "" and is only replaced by a non-empty decompress result.
     */
    private String decodedConfig = "";

    // Singleton instance
    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null response throws a NullPointerException here; a response with null data returns before
     * any field changes or anything is forwarded.
     */
    public void handleResponse(LoginResponse response) {
        if (response.data == null) {
            return;
        }
        LoginResponse.LoginInfo data = response.data;

        // The remote config is replaced only when LSVzC62_party is present; otherwise the earlier
        // one, in memory or on file, stays in use. Note that jRNuWPw_party is copied into a field
        // named yvOjwEV_party.
        if (data.LSVzC62_party != null) {
            zaltaRix.RemoteConfigData.RemoteConfig remoteConfig = new zaltaRix.RemoteConfigData.RemoteConfig();
            remoteConfig.LSVzC62_party = data.LSVzC62_party;
            remoteConfig.yvOjwEV_party = data.jRNuWPw_party;
            this.remoteConfig = remoteConfig;
        }

        // Same rule as loadStoredConfig: both strings must be non-empty, or the previous stored
        // config is kept.
        if (data.NFLyDFC_party != null &&
            !TextUtils.isEmpty(data.NFLyDFC_party.yvOjwEV_party) &&
            !TextUtils.isEmpty(data.NFLyDFC_party.q9xtfdx_party)) {
            this.storedConfig = data.NFLyDFC_party;
        }

        // Reads the field rather than getStoredConfig, so the file is not loaded here, and a
        // stored config kept from an earlier call is decoded again.
        if (this.storedConfig != null &&
            !TextUtils.isEmpty(this.storedConfig.q9xtfdx_party)) {
            String decoded = norteVio.CommonUtils.decompress(this.storedConfig.q9xtfdx_party);
            if (!TextUtils.isEmpty(decoded)) {
                this.decodedConfig = decoded;
                // The decoded text is logged only when the app is debuggable.
                if (norteVio.AppInfo.isDebuggable(SdkCore.getContext())) {
                    Log.v(TAG, this.decodedConfig);
                }
            }
        }

        // If no remote config exists in memory, this may read it from file, and a malformed file
        // throws out of handleResponse.
        zaltaRix.RemoteConfigData.RemoteConfig config = getRemoteConfig();

        // A missing or empty Q9YD4h0_party map still reaches ConfigStore, as saveRaw(""), whereas
        // the AdSdk sections below only log when missing.
        if (config != null && config.LSVzC62_party != null
            && config.LSVzC62_party.Q9YD4h0_party != null
            && !config.LSVzC62_party.Q9YD4h0_party.isEmpty()) {
            String strValue = GsonHolder.getGson().toJson(config.LSVzC62_party.Q9YD4h0_party);
            melmeLin.ConfigStore.getInstance().saveValue(strValue);
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));
            melmeLin.ConfigStore.getInstance().saveRaw("");
        }

        // Take one value out of each nested map
        if (config != null && config.LSVzC62_party != null
            && config.LSVzC62_party.LOFRDlI_party != null
            && !config.LSVzC62_party.LOFRDlI_party.isEmpty()) {
            try {
                // Builds outer key to the inner value stored under one fixed key. For example,
                // {"a":{fixed:"1"},"b":{}} gives {"a":"1","b":null}, because put stores a null
                // when the inner map lacks the key. A null inner map throws, and the catch then
                // drops the whole map.
                Iterator<Map.Entry<String, Map<String, String>>> entrySet = config.LSVzC62_party.LOFRDlI_party.entrySet().iterator();
                Map<String, String> hashMap = new HashMap<>();

                while(entrySet.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = entrySet.next();
                    hashMap.put(entry.getKey(), entry.getValue().get(DraraVio.XorUtil.xorString(new byte[]
                {}
                , "")));
                }

                if (!hashMap.isEmpty()) {
                    // Errors from setExtraParams are swallowed by the same empty catch.
                    com.appsflyer.AdjustHelper.setExtraParams(hashMap);
                }
            } catch (Exception e) {
            }
        }

        // Each of the three AdSdk sections below follows the same pattern. A non-empty map is
        // serialized and passed on; a missing or empty one is only logged, and AdSdk is not told
        // to reset.
        if (config != null && config.LSVzC62_party != null
            && config.LSVzC62_party.okFNUyR_party != null
            && !config.LSVzC62_party.okFNUyR_party.isEmpty()) {
            String strValue = GsonHolder.getGson().toJson(config.LSVzC62_party.okFNUyR_party);
            com.appsflyer.ad.AdSdk.getInstance().onSdkPriorityConfig(strValue);
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));
        }

        if (config != null && config.LSVzC62_party != null
            && config.LSVzC62_party.PfuyckM_party != null
            && !config.LSVzC62_party.PfuyckM_party.isEmpty()) {
            String strValue = GsonHolder.getGson().toJson(config.LSVzC62_party.PfuyckM_party);
            com.appsflyer.ad.AdSdk.getInstance().onIconAdConfig(strValue);
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));
        }

        if (config != null && config.LSVzC62_party != null
            && config.LSVzC62_party.KHCMHqm_party != null
            && !config.LSVzC62_party.KHCMHqm_party.isEmpty()) {
            String strValue = GsonHolder.getGson().toJson(config.LSVzC62_party.KHCMHqm_party);
            com.appsflyer.ad.AdSdk.getInstance().onInterstitialPriorityConfig(strValue);
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));
        }
    }

    /**
     * Errors in parsing the raw response, or a missing top-level object, reach the outer catch,
     * and nothing is written. The two inner try blocks are independent, so a failure while writing
     * the first file does not stop the second.
     */
    public void cacheConfig(String rawResponse) {
        try {
            JSONObject jsonObject = new JSONObject(rawResponse).getJSONObject(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));

            try {
                if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""))
                        && jsonObject.has(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""))) {
                    // Needs both keys. getJSONObject and getString throw if a value has the wrong
                    // type, and the inner catch then skips this file.
                    JSONObject innerObject = jsonObject.getJSONObject(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));
                    String innerValue = jsonObject.getString(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));

                    // The saved object is rebuilt with just these two entries, and only when the
                    // string value is non-empty.
                    if (!TextUtils.isEmpty(innerValue)) {
                        JSONObject combinedJson = new JSONObject();
                        combinedJson.put(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), innerObject);
                        combinedJson.put(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), innerValue);

                        String combinedString = combinedJson.toString();
                        if (!TextUtils.isEmpty(combinedString)) {
                            norteVio.CommonUtils.saveFile(SdkCore.getContext(),
                                DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""),
                                combinedString, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""))) {
                    JSONObject sectionObject = jsonObject.getJSONObject(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));

                    // Both keys must exist, but only the first value is checked for emptiness. The
                    // whole section object, with any other keys, is written.
                    if (sectionObject.has(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""))
                            && sectionObject.has(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""))) {
                        String sectionValue = sectionObject.getString(DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""));

                        if (!TextUtils.isEmpty(sectionValue)) {
                            String sectionString = sectionObject.toString();
                            if (!TextUtils.isEmpty(sectionString)) {
                                norteVio.CommonUtils.saveFile(SdkCore.getContext(),
                                    DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""),
                                    sectionString, true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed load leaves the field null, so every later call reads the file again until a config
     * is found.
     */
    public zaltaRix.RemoteConfigData.RemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = loadRemoteConfig();
        }
        return remoteConfig;
    }

    /**
     * Loads lazily in the same way, retrying the file whenever the field is still null.
     */
    public LoginResponse.StoredConfig getStoredConfig() {
        if (storedConfig == null) {
            storedConfig = loadStoredConfig();
        }
        return storedConfig;
    }

    /**
     * Returns 0.0f when any link in the chain is missing.
     */
    public float getInterstitialInterval() {
        zaltaRix.RemoteConfigData.RemoteConfig config = getRemoteConfig();
        if (config != null && config.LSVzC62_party != null && config.LSVzC62_party.wZiwwn5_party != null) {
            return config.LSVzC62_party.wZiwwn5_party.AABAmwe_party;
        }
        return 0.0f;
    }

    /**
     * Returns null for empty content, a null parse result or a null LSVzC62_party. Gson's syntax
     * exception for malformed JSON is not caught here.
     */
    private zaltaRix.RemoteConfigData.RemoteConfig loadRemoteConfig() {
        String content = norteVio.CommonUtils.loadFile(SdkCore.getContext(),
            DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), true);
        if (!TextUtils.isEmpty(content)) {
            zaltaRix.RemoteConfigData.RemoteConfig config = GsonHolder.getGson()
                .fromJson(content, zaltaRix.RemoteConfigData.RemoteConfig.class);
            if (config != null && config.LSVzC62_party != null) {
                return config;
            }
        }
        return null;
    }

    private LoginResponse.StoredConfig loadStoredConfig() {
        String content = norteVio.CommonUtils.loadFile(SdkCore.getContext(),
            DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), true);
        // Same validity check as in handleResponse, so a partial stored config on file is ignored.
        if (!TextUtils.isEmpty(content)) {
            LoginResponse.StoredConfig stored = GsonHolder.getGson()
                .fromJson(content, LoginResponse.StoredConfig.class);
            if (stored != null &&
                !TextUtils.isEmpty(stored.yvOjwEV_party) &&
                !TextUtils.isEmpty(stored.q9xtfdx_party)) {
                return stored;
            }
        }
        return null;
    }

    /**
     * Same as getBooleanValue with a default of false.
     */
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * A key mapped to a null value throws a NullPointerException at the toString call, which sits
     * outside the try.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        Map<String, ?> map = null;
        zaltaRix.RemoteConfigData.RemoteConfig config = getRemoteConfig();
        if (config != null && config.LSVzC62_party != null && config.LSVzC62_party.hTWWAix_party != null) {
            map = config.LSVzC62_party.hTWWAix_party;
        }

        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            try {
                // Only "true" or "false", in any case, pass: "TRUE" becomes "true" and matches,
                // while "yes" becomes "false" and fails, which throws into the numeric fallback.
                if (!Boolean.valueOf(value).toString().equalsIgnoreCase(value)) {
                    throw new IllegalArgumentException(value);
                }
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // A numeric value counts as true only when it equals 1. "1" and "1.0" give
                    // true, but "0" returns the default rather than false.
                    double doubleValue = Double.parseDouble(value);
                    if (doubleValue == 1) {
                        return true;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return defaultValue;
            }
        } else {
            // A missing key, or a missing map, is logged with the key appended, and the default is
            // returned.
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]
                {}
                , "") + key);
            return defaultValue;
        }
    }

    public float getNumberValue(String key, float defaultValue) {
        Map<String, ?> map = null;
        zaltaRix.RemoteConfigData.RemoteConfig config = getRemoteConfig();
        if (config != null && config.LSVzC62_party != null && config.LSVzC62_party.hTWWAix_party != null) {
            map = config.LSVzC62_party.hTWWAix_party;
        }

        if (map != null && map.containsKey(key)) {
            // As in getBooleanValue, a null value throws here. A text that is not a number, or a
            // boolean such as "true", falls back to the default; "2.5" gives 2.5f.
            String value = map.get(key).toString();
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]
                {}
                , "") + key);
            return defaultValue;
        }
    }

    public String getStringValue(String key, String defaultValue) {
        Map<String, ?> map = null;
        zaltaRix.RemoteConfigData.RemoteConfig config = getRemoteConfig();
        if (config != null && config.LSVzC62_party != null && config.LSVzC62_party.hTWWAix_party != null) {
            map = config.LSVzC62_party.hTWWAix_party;
        }

        if (map != null && map.containsKey(key)) {
            try {
                // Here toString is inside the try, so a null value gives the default instead of
                // throwing.
                return map.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]
                {}
                , "") + key);
            return defaultValue;
        }
    }

    /**
     * Prefers DS3kWVx_party over dmqiVmJ_party and returns the map held by the config itself, so
     * callers see, and can change, the live map.
     */
    public Map<String, Object> getConfigMap() {
        if (getRemoteConfig() != null && getRemoteConfig().LSVzC62_party != null) {
            if (getRemoteConfig().LSVzC62_party.DS3kWVx_party != null) {
                return getRemoteConfig().LSVzC62_party.DS3kWVx_party;
            } else if (getRemoteConfig().LSVzC62_party.dmqiVmJ_party != null) {
                return getRemoteConfig().LSVzC62_party.dmqiVmJ_party;
            }
        }
        return null;
    }
}
