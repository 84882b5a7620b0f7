/*
 * Shared holder for the login info and settings that callers set. setInfo also saves the info's
 * GpdVVaV_party value in preferences, only when none is stored yet, so getCountryCode can still
 * answer from preferences before any info is set.
 */
package DrasaLix;

import android.text.TextUtils;

import com.appsflyer.SdkCore;
import com.appsflyer.GsonHolder;

import zaltaRix.LoginResponse;

public class IdentityHolder {
    private static IdentityHolder INSTANCE = new IdentityHolder();
    private LoginResponse.LoginInfo info;
    private LoginResponse.Settings settings = null;

    public static IdentityHolder getInstance() {
        return INSTANCE;
    }

    public void setInfo(LoginResponse.LoginInfo info) {

        // The field is assigned before the preference check, so a null info is stored and then
        // throws only if the preference is empty.
        this.info = info;

        String keyInPrefs = norteVio.CommonUtils.getByKey(SdkCore.getContext(),
            DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), "");
        // Later calls never overwrite a value that is already saved, even when a new info carries
        // a different one.
        if (TextUtils.isEmpty(keyInPrefs)) {
            norteVio.CommonUtils
                .putAndCommitKey(SdkCore.getContext(),
                    DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), info.GpdVVaV_party);
        }
    }

    public LoginResponse.LoginInfo getInfo(){
        return info;
    }

    public String getUid() {
        // Returns "" when no info is set.
        return info != null ? getInfo().rU1ou3C_party : "";
    }

    public String getCountryCode(){
        if(info!=null){
            return info.GpdVVaV_party;
        }
        else {
            String keyInPrefs = norteVio.CommonUtils.getByKey(SdkCore.getContext(),
                DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), "");
            return keyInPrefs;
        }
    }

    public void setSettings(LoginResponse.Settings settings) {
        this.settings = settings;
    }

    public LoginResponse.Settings getSettings(){
        return settings;
    }

    public String getInfoJson() {
        if (info != null && info.qNienUi_party != null) {
            return GsonHolder.getGson().toJson(info.qNienUi_party);
        }
        // Falls back to a fixed string when info or its qNienUi_party is null.
        return DraraVio.XorUtil.xorString(new byte[]
                {}
                , "");
    }
}
