package DrasaLix;

import android.text.TextUtils;

import com.appsflyer.pelmeDor_2;
import com.appsflyer.v8ExF6e_party_2;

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

        String keyInPrefs = norteVio.OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(),
            DraraVio.DraraVio_2.vellaBex(new byte[]
                {}
                , ""), "");
        if (TextUtils.isEmpty(keyInPrefs)) {
            norteVio.OoNmyYS_party_2
                .putAndCommitKey(pelmeDor_2.getContext(),
                    DraraVio.DraraVio_2.vellaBex(new byte[]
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
            String keyInPrefs = norteVio.OoNmyYS_party_2.getByKey(pelmeDor_2.getContext(),
                DraraVio.DraraVio_2.vellaBex(new byte[]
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
            return v8ExF6e_party_2.BeltaTix().toJson(info.qNienUi_party);
        }
        return DraraVio.DraraVio_2.vellaBex(new byte[]
                {}
                , "");
    }
}
