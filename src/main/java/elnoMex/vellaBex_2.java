package elnoMex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.BelveNo_2;
import com.appsflyer.GalvaTor_2;
import com.appsflyer.syta79t_party_2;
import com.appsflyer.v8ExF6e_party_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import veldeTra.briteRen_2;
import veldeTra.sofIQ2z_party_2;

public class vellaBex_2 extends sofIQ2z_party_2 {
    private final String baseScript = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private final String altBaseScript = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    // Picks the script prefix: the alternative one in mode 1, otherwise a configured one if present.
    private String baseScript() {
        if (briteRen_2.d7fhMtr_party().sTC978Y_party() == 1) {
            return altBaseScript;
        }
        if (!TextUtils.isEmpty(briteRen_2.d7fhMtr_party().eMuMDXC_party())) {
            return briteRen_2.d7fhMtr_party().eMuMDXC_party();
        }
        return this.baseScript;
    }

    @Override
    protected boolean MXPO4hU_party(final String eventName, final String data) {
        if (!briteRen_2.d7fhMtr_party().QjY8n3Y_party) {
            Log.e(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                    DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return false;
        }
        final String script = baseScript() + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")
                + eventName + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + data
                + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        if (briteRen_2.d7fhMtr_party().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) briteRen_2.d7fhMtr_party().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void Gt9Ydly_party() {
        String method = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        String value = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method,value);
    }

    @Override
    public void pFtRHGi_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        String value = "" + data;
        MXPO4hU_party(method,value);

    }

    @Override
    public boolean IxraTor(boolean state) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        String value = state+"";
        return MXPO4hU_party(method,value);
    }

    @Override
    public boolean R1YRekv_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }

    @Override
    public void KG7tP7I_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void uKSiafR_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        String value = data;
        MXPO4hU_party(method,value);
    }

    @Override
    public void ZBSzNfS_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }


    @Override
    public void UVVDmPG_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void JWqTysu_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void et4OkVU_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method, "");
    }

    @Override
    public void zYXxEow_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method, "");

    }

    @Override
    public void O2TKfxq_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        MXPO4hU_party(method, "");

    }


    @Override
    public boolean OJrqMfz_party(List<GalvaTor_2> list) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method, v8ExF6e_party_2.BeltaTix().toJson(list));
    }

    @Override
    public boolean jalmeVex(List<BelveNo_2> list) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method,v8ExF6e_party_2.BeltaTix().toJson(list));
    }

    @Override
    public boolean garmeRia(List<GalvaTor_2> list) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method,v8ExF6e_party_2.BeltaTix().toJson(list));
    }

    @Override
    public boolean drateTro(List<syta79t_party_2> list) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method, v8ExF6e_party_2.BeltaTix().toJson(list));
    }

    @Override
    public boolean eIpTroQ_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }

    @Override
    public boolean Rn0QEHf_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }

    @Override
    public boolean jZUItQb_party(String data) {
        String method=DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }
}
