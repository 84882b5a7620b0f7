package DrasaLix;

import android.text.TextUtils;

import com.appsflyer.SdkCore;
import com.appsflyer.GsonHolder;

import zaltaRix.syta79t_party_2;

public class OoNmyYS_party_2 {
    private static OoNmyYS_party_2 INSTANCE = new OoNmyYS_party_2();
    private syta79t_party_2.vellaBex_2 info;
    private syta79t_party_2.OoNmyYS_party_2 settings = null;

    public static OoNmyYS_party_2 s7xoyIX_party() {
        return INSTANCE;
    }

    public void setInfo(syta79t_party_2.vellaBex_2 info) {

        this.info = info;

        String keyInPrefs = norteVio.CommonUtils.getByKey(SdkCore.getContext(),
            DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), "");
        if (TextUtils.isEmpty(keyInPrefs)) {
            norteVio.CommonUtils
                .putAndCommitKey(SdkCore.getContext(),
                    DraraVio.XorUtil.xorString(new byte[]
                {}
                , ""), info.GpdVVaV_party);
        }
    }

    public syta79t_party_2.vellaBex_2 GkFT1s0_party(){
        return info;
    }

    public String J0TVDEU_party() {
        return info != null ? GkFT1s0_party().rU1ou3C_party : "";
    }

    public String yB9i4eD_party(){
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

    public void setSettings(syta79t_party_2.OoNmyYS_party_2 settings) {
        this.settings = settings;
    }

    public syta79t_party_2.OoNmyYS_party_2 getSettings(){
        return settings;
    }

    public String getInfoJson() {
        if (info != null && info.qNienUi_party != null) {
            return GsonHolder.getGson().toJson(info.qNienUi_party);
        }
        return DraraVio.XorUtil.xorString(new byte[]
                {}
                , "");
    }
}
