/*
 * Keeps one cached remote configuration and spreads its sections to the ad SDK, a config store and
 * an extra-parameters helper. The cached copy comes from a login response when the response
 * carries one, and otherwise from a file read by loadConfig. saveFromJson is the only method here
 * that writes that file. applyResponse pushes the sections out, while the getters read a key-value
 * section of the same cached object and fall back to caller defaults.
 */
package braveDor;

import LantaNex.LoginResponse;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ad.AdSdk;
import com.appsflyer.SdkCore;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import zaltaRix.RemoteConfigData.Config;

public class RemoteConfigManager {
    private static final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * Created eagerly when the class loads, so every caller shares the same cached config.
     */
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    /**
     * Stays null until a response supplies a config or the file yields one whose version is set.
     */
    private Config config = null;
    private String pendingKey = "";

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void applyResponse(LoginResponse response) {
        // A response without data leaves the cached config untouched and pushes nothing.
        if (response.data == null) {
            return;
        }
        LoginResponse.Payload payload = response.data;
        if (payload.NyXJedp_party != null) {
            config = payload.NyXJedp_party;
        }
        // Falls back to the file copy when the response held no config and none was cached before.
        getConfig();
        if (config != null && config.version != null) {
            try {
                // Collect one value per entry and hand the result on
                Map<String, Map<String, String>> LOFRDlI = config.LOFRDlI_party;
                // If this map is null, the NullPointerException is caught below, and the remaining
                // sections are still applied.
                Iterator<Map.Entry<String, Map<String, String>>> iterator = LOFRDlI.entrySet().iterator();
                Map<String, String> map = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = iterator.next();
                    String key = entry.getKey();
                    Map<String, String> paramMap = entry.getValue();
                    // An entry whose inner map lacks this key still goes in, with a null value.
                    String value = paramMap.get(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    map.put(key, value);
                }
                if (!map.isEmpty()) {
                    com.appsflyer.AdjustHelper.setExtraParams(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (config != null && config.version != null) {
            // An empty or missing section stores an empty raw value, so an earlier saved value
            // does not survive.
            if(config.Q9YD4h0_party != null && !config.Q9YD4h0_party.isEmpty()) {
                melmeLin.ConfigStore.getInstance().saveValue(GsonHolder.getGson().toJson(config.Q9YD4h0_party));
            } else {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                melmeLin.ConfigStore.getInstance().saveRaw("");
            }
            // The first section wins when it is non-empty; the second is sent only as a fallback,
            // and never both.
            if(config.xpZLfKn_party != null && !config.xpZLfKn_party.isEmpty()) {
                AdSdk.getInstance().onSdkPriorityConfig(GsonHolder.getGson().toJson(config.xpZLfKn_party));
            } else if(config.okFNUyR_party != null && !config.okFNUyR_party.isEmpty()) {
                AdSdk.getInstance().onSdkPriorityConfig(GsonHolder.getGson().toJson(config.okFNUyR_party));
            } else {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
            if(config.PfuyckM_party != null && !config.PfuyckM_party.isEmpty()) {
                AdSdk.getInstance().onIconAdConfig(GsonHolder.getGson().toJson(config.PfuyckM_party));
            } else {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
            if(config.KHCMHqm_party != null && !config.KHCMHqm_party.isEmpty()) {
                AdSdk.getInstance().onInterstitialPriorityConfig(GsonHolder.getGson().toJson(config.KHCMHqm_party));
            } else {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
            if(config.XBpudf7_party != null && !config.XBpudf7_party.isEmpty()) {
                AdSdk.getInstance().onNewbyearAdsConfig(GsonHolder.getGson().toJson(config.XBpudf7_party));
            } else {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
            if(config.BqpPYQ3_party != null && !config.BqpPYQ3_party.isEmpty()) {
                AdSdk.getInstance().onAdsIconMediationConfig(GsonHolder.getGson().toJson(config.BqpPYQ3_party));
            } else {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    public void saveFromJson(String jsonText) {
        try {
            JSONObject bodyJson = new JSONObject(jsonText);
            // A missing data object throws and is caught by the outer handler, so nothing is
            // written.
            JSONObject dataJson = bodyJson.getJSONObject(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            try {
                if (dataJson.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    JSONObject jsonObject = dataJson.getJSONObject(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    // The whole object is saved only when it holds this key with a non-empty
                    // value; otherwise the file keeps its old contents.
                    if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, "")) && !TextUtils.isEmpty(jsonObject.getString(DraraVio.XorUtil.xorString(new byte[]{}, "")))) {
                        String configJson = jsonObject.toString();
                        if (!TextUtils.isEmpty(configJson)) {
                            norteVio.CommonUtils.saveFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), configJson, true);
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

    public Config getConfig() {
        // A failed load leaves the field null, so every later call reads the file again until a
        // usable copy appears.
        if (config == null) {
            config = loadConfig();
        }
        return config;
    }

    public float getInterstitialInterval() {
        try {
            Config config = getConfig();
            if (config != null && config.wZiwwn5_party != null) {
                return config.wZiwwn5_party.AABAmwe_party;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 means no interval section is configured.
        return 0f;
    }

    private Config loadConfig() {
        String response = norteVio.CommonUtils.loadFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(response)) {
            Config config = GsonHolder.getGson().fromJson(response, Config.class);
            // A parsed object without a version is treated like a missing file.
            if (config != null && config.version != null) {
                return config;
            }
        }
        return null;
    }

    public boolean getEnableFunc(String type) {
        // Missing or unparseable keys count as disabled.
        return getBooleanValue(type, false);
    }

    public boolean getBooleanValue(String type, boolean defaultValue) {
        Config config = getConfig();
        Map<String, Object> configMap = null;
        if (config != null && config.hTWWAix_party != null) {
            configMap = config.hTWWAix_party;
        }
        if (configMap != null && configMap.containsKey(type)) {
            String jsonStr = configMap.get(type).toString();
            try {
                // Only case-insensitive true or false pass this check: "TRUE" gives valueOf true,
                // and "true" matches "TRUE" ignoring case. A value such as "yes" throws here and
                // falls through to the numeric attempt.
                if (!Boolean.valueOf(jsonStr).toString().equalsIgnoreCase(jsonStr)) {
                    throw new IllegalArgumentException(jsonStr);
                }
                return Boolean.parseBoolean(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                double rt = Double.parseDouble(jsonStr);
                // Only a number equal to 1 turns the result on. For example "1.0" returns true,
                // while "0" returns the caller's default, so with a default of true, "0" still
                // yields true.
                if (rt == 1) {
                    defaultValue = true;
                }
                return defaultValue;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + type);
            return defaultValue;
        }
    }

    public float getNumberValue(String type, float defaultValue) {
        Config config = getConfig();
        Map<String, Object> configMap = null;
        if (config != null && config.hTWWAix_party != null) {
            configMap = config.hTWWAix_party;
        }
        if (configMap != null && configMap.containsKey(type)) {
            String jsonStr = configMap.get(type).toString();
            try {
                // For example "2.5" gives 2.5f, while "true" fails to parse and returns the
                // default.
                return Float.parseFloat(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + type);
            return defaultValue;
        }
    }

    public String getStringValue(String type, String defaultValue) {
        Config config = getConfig();
        Map<String, Object> configMap = null;
        if (config != null && config.hTWWAix_party != null) {
            configMap = config.hTWWAix_party;
        }
        if (configMap != null && configMap.containsKey(type)) {
            try {
                // Returns the stored value's own string form, whatever its type.
                return configMap.get(type).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + type);
            return defaultValue;
        }
    }

    public Map<String, Object> getDataMap() {
        if (getConfig() != null) {
            // The first map is preferred; the second is returned only when the first is absent.
            if (getConfig().DS3kWVx_party != null) {
                return getConfig().DS3kWVx_party;
            } else if (getConfig().dmqiVmJ_party != null) {
                return getConfig().dmqiVmJ_party;
            }
        }
        return null;
    }
}
