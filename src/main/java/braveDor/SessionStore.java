/*
 * Holds the current login session payload in memory and exposes fields of it, with fallbacks when
 * no session is set. Saving a session also writes its country code to persistent key-value
 * storage, but only if no value is stored yet. getCountryCode reads that stored value back when no
 * session is in memory.
 */
package braveDor;

import DraraVio.XorUtil;
import LantaNex.LoginResponse;

import android.text.TextUtils;

import com.appsflyer.SdkCore;
import com.appsflyer.GsonHolder;

public class SessionStore {
    private LoginResponse.Payload session;
    private static SessionStore INSTANCE = new SessionStore();

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public void save(LoginResponse.Payload session) {
        try {
            // Assigned before anything that can throw, so the session stays set even if the nested
            // country field is null and the exception is caught.
            this.session = session;
            String cache = norteVio.CommonUtils.getByKey(SdkCore.getContext(), XorUtil.xorString(new byte[]{}, ""), "");
            // The first stored country code is kept, and later sessions never overwrite it.
            if (TextUtils.isEmpty(cache)) {
                norteVio.CommonUtils.putAndCommitKey(SdkCore.getContext(), XorUtil.xorString(new byte[]{}, ""), session.uFFzM4C_party.SD0wLwq_party);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginResponse.Payload getSession() {
        return session;
    }

    public long H4Qd26a_party() {
        if (this.session != null) {
            return this.getSession().zaSaBPI_party;
        }
        // 0 when no session has been saved.
        return 0L;
    }

    public String getUid() {
        if (this.session != null) {
            return this.getSession().rczVEp2_party;
        }
        return "";
    }

    public String getCountryCode() {
        if (session != null) {
            return session.uFFzM4C_party.SD0wLwq_party;
        }
        // Used before any session is saved, or after a restart, returning whatever the first save
        // persisted.
        return norteVio.CommonUtils.getByKey(SdkCore.getContext(), XorUtil.xorString(new byte[]{}, ""), "");
    }

    public LoginResponse.Endpoint getProfile() {
        if (session != null) {
            if (session.DD0fke9_party != null) {
                return session.DD0fke9_party;
            }
        }
        return null;
    }

    public String getPayloadJson() {
        if (session != null) {
            if (session.qNienUi_party != null) {
                return GsonHolder.getGson().toJson(session.qNienUi_party);
            }
        }
        // A fixed fallback string is returned when there is no session or no payload section.
        return XorUtil.xorString(new byte[]{}, "");
    }
}
