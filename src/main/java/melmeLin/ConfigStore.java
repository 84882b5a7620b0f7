package melmeLin;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.EvbeRen_2;
import com.appsflyer.LlW1bof_party_2;
import com.appsflyer.pelmeDor_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import norteVio.OoNmyYS_party_2;

public class ConfigStore {

    private final String TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private final String keyPrimary = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private final String keySecondary = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private final String keyTertiary = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private final String keyRequired = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private Map<String, String> storedMap = new HashMap<>();

    private ConfigData data = new ConfigData();

    private ConfigStore() {

    }

    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    private boolean isDebug() {
        return (pelmeDor_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private Map<String, String> parseJson(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> iterable = object.keys();
            while (iterable.hasNext()) {
                String key = iterable.next();
                if (TextUtils.isEmpty(key)) continue;
                String value = object.has(key) ? object.getString(key) : "";
                if (!TextUtils.equals(value, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))) map.put(key, value);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void loadStored() {
        try {
            String json = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(json)) return;
            Map<String, String> map = parseJson(json);
            if (map == null || map.isEmpty()) return;
            storedMap = map;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasStoredConfig() {
        String json = OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(json)) return false;
        String mode = storedMap.get(keyPrimary);
        if (TextUtils.isEmpty(mode)) return false;
        String token = storedMap.get(keyRequired);
        return !TextUtils.isEmpty(token);
    }

    public void init() {
        loadStored();
        data.setValues(LlW1bof_party_2.wk790tH_party);
        data.setAppId(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        data.setVersion(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        data.setMode(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        data.setToken("");
        data.setUserId(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        data.setExtras(parseJson(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")));
        if (EvbeRen_2.VAbYqPT_party() && hasStoredConfig()) {
            Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            String mode_ = storedMap.get(keyPrimary);
            if (!TextUtils.isEmpty(mode_)) data.setMode(mode_);
            data.setToken(storedMap.get(keyTertiary));
            data.setUserId(storedMap.get(keySecondary));
            data.setExtras(storedMap);
        }
        if (isDebug()) Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + data.describe());
    }

    public void saveValue(String value) {
        if (TextUtils.isEmpty(value)) return;
        OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), value);
    }

    public void saveRaw(String value) {
        OoNmyYS_party_2.putAndCommitKey(pelmeDor_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), value);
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

    public String[] getValues() {
        return data.getValues();
    }

    public String getAppId() {
        return data.getAppId();
    }

    public String getVersion() {
        return data.getVersion();
    }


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

        public String describe() {
            return DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + mode + "" + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + token + "" + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + userId + "" + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + extrasMap + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + Arrays.toString(values) + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + appId + "" + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + version + "";
        }
    }

}
