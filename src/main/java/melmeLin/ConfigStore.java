/*
 * Holds one process-wide set of client settings, built by init from built-in defaults and
 * optionally overridden by a JSON map read back through CommonUtils. init must run before the
 * getters, because until then every ConfigData field is null and the getters return null.
 * loadStored fills storedMap, hasStoredConfig checks it, and init copies selected entries into the
 * ConfigData instance that every getter reads. saveValue and saveRaw only write through
 * CommonUtils and do not refresh storedMap or data.
 */
package melmeLin;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.FeatureFlags;
import com.appsflyer.GameServers;
import com.appsflyer.SdkCore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import norteVio.CommonUtils;

public class ConfigStore {

    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private final String keyPrimary = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private final String keySecondary = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private final String keyTertiary = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private final String keyRequired = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * Starts as an empty map and is replaced only when loadStored parses a non-empty map; an
     * empty, null or failing read leaves the previous map in place.
     */
    private Map<String, String> storedMap = new HashMap<>();

    private ConfigData data = new ConfigData();

    private ConfigStore() {

    }

    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application's flags; used only to decide
     * whether init logs describe().
     */
    private boolean isDebug() {
        return (SdkCore.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    /**
     * Any exception from reading or parsing is printed and swallowed, so a bad stored string
     * simply leaves storedMap unchanged.
     */
    private void loadStored() {
        try {
            String json = CommonUtils.getByKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(json)) return;
            Map<String, String> map = CommonUtils.parseJsonStrToMap(json);
            if (map == null || map.isEmpty()) return;
            storedMap = map;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a non-empty stored string plus non-empty values under keyPrimary and keyRequired in
     * storedMap. It reads the string again itself, but the map checks depend on loadStored having
     * run first.
     */
    private boolean hasStoredConfig() {
        String json = CommonUtils.getByKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(json)) return false;
        String mode = storedMap.get(keyPrimary);
        if (TextUtils.isEmpty(mode)) return false;
        String token = storedMap.get(keyRequired);
        return !TextUtils.isEmpty(token);
    }

    public void init() {
        // Must come first because hasStoredConfig and the override block below both read
        // storedMap.
        loadStored();
        // The array reference is kept, not copied, so getServerUrls hands out GameServers.baseUrls
        // itself.
        data.setValues(GameServers.baseUrls);
        data.setAppId(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        data.setVersion(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        data.setMode(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        data.setToken("");
        data.setUserId(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        data.setExtras(CommonUtils.parseJsonStrToMap(DraraVio.XorUtil.xorString(new byte[]{}, "")));
        // Both the feature flag and hasStoredConfig must pass, or the defaults set above stay.
        // Token and userId take the storedMap values even when those keys are absent, which yields
        // null, while mode is replaced only by a non-empty value.
        if (FeatureFlags.allowStoredConfig() && hasStoredConfig()) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            String mode_ = storedMap.get(keyPrimary);
            if (!TextUtils.isEmpty(mode_)) data.setMode(mode_);
            data.setToken(storedMap.get(keyTertiary));
            data.setUserId(storedMap.get(keySecondary));
            // The whole storedMap object becomes the extras, including the mode, token and user
            // entries, so getExtras returns that same map.
            data.setExtras(storedMap);
        }
        // describe() includes the token, and it is logged only on debuggable builds.
        if (isDebug()) Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + data.describe());
    }

    /**
     * Null or empty values are ignored here, unlike saveRaw, which writes whatever it is given.
     */
    public void saveValue(String value) {
        if (TextUtils.isEmpty(value)) return;
        CommonUtils.putAndCommitKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), value);
    }

    public void saveRaw(String value) {
        CommonUtils.putAndCommitKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), value);
    }

    public String getMode() {
        return data.getMode();
    }

    public String getToken() {
        return data.getToken();
    }

    public String getUserId() {
        return data.getUserId();
    }

    public Map<String, String> getExtras() {
        return data.getExtras();
    }

    public String[] getServerUrls() {
        return data.getValues();
    }

    public String getAppId() {
        return data.getAppId();
    }

    public String getVersion() {
        return data.getVersion();
    }


    /**
     * Inner holder for the resolved settings; its setters store references as given, without
     * copying or checking them.
     */
    private class ConfigData {

        private String values[];

        private String appId;

        private String version;

        private String mode;

        private String token;

        private String userId;

        private Map<String, String> extrasMap;

        public String[] getValues() {
            return values;
        }

        public void setValues(String[] values) {
            this.values = values;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Map<String, String> getExtras() {
            return extrasMap;
        }

        public void setExtras(Map<String, String> extrasMap) {
            this.extrasMap = extrasMap;
        }

        /**
         * Joins labelled fields into one string; null fields appear as "null", and Arrays.toString
         * also yields "null" when the values array is missing.
         */
        public String describe() {
            return DraraVio.XorUtil.xorString(new byte[]{}, "") + mode + "" + DraraVio.XorUtil.xorString(new byte[]{}, "") + token + "" + DraraVio.XorUtil.xorString(new byte[]{}, "") + userId + "" + DraraVio.XorUtil.xorString(new byte[]{}, "") + extrasMap + DraraVio.XorUtil.xorString(new byte[]{}, "") + Arrays.toString(values) + DraraVio.XorUtil.xorString(new byte[]{}, "") + appId + "" + DraraVio.XorUtil.xorString(new byte[]{}, "") + version + "";
        }
    }

}
