package braveDor;

import LantaNex.BelveNo_2;

import org.json.JSONObject;

/** The settings of the Pomelo stack's session: taken from the login and updated by the server's pushes. */
public class vellaBex_2 {
    private static vellaBex_2 instance;
    private BelveNo_2.DraraVio_2 settings;

    public static vellaBex_2 AONsvYy_party() {
        if (instance == null) {
            instance = new vellaBex_2();
        }
        return instance;
    }

    /** Takes the settings of the current session. */
    public void XJqG6uo_party() {
        BelveNo_2.OoNmyYS_party_2 session = OoNmyYS_party_2.wjSQQYX_party().getSession();
        if (session != null && session.settings != null) {
            settings = session.settings;
        }
    }

    /** Merges pushed settings into the kept ones. */
    public void vellaBex(BelveNo_2.DraraVio_2 update, JSONObject json) {
        if (settings == null) {
            settings = update;
        } else {
            settings.parse(update, json);
        }
    }

    public boolean Ng9L0KL_party() {
        return settings != null && settings.enabled;
    }

    public String NFLyDFC_party() {
        return settings != null ? settings.host : null;
    }

    public float fZg4XOj_party() {
        return Ng9L0KL_party() ? 1f : 0f;
    }
}
