package braveDor;

import LantaNex.LoginResponse;

import org.json.JSONObject;

/** The settings of the Pomelo stack's session: taken from the login and updated by the server's pushes. */
public class SettingsHolder {
    private static SettingsHolder instance;
    private LoginResponse.Settings settings;

    public static SettingsHolder getInstance() {
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }

    /** Takes the settings of the current session. */
    public void refresh() {
        LoginResponse.Payload session = SessionStore.getInstance().getSession();
        if (session != null && session.settings != null) {
            settings = session.settings;
        }
    }

    /** Merges pushed settings into the kept ones. */
    public void merge(LoginResponse.Settings update, JSONObject json) {
        if (settings == null) {
            settings = update;
        } else {
            settings.parse(update, json);
        }
    }

    public boolean Ng9L0KL_party() {
        return settings != null && settings.enabled;
    }

    public String getStoreId() {
        return settings != null ? settings.host : null;
    }

    public float getInterstitialProbability() {
        return Ng9L0KL_party() ? 1f : 0f;
    }
}
