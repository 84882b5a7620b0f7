package elnoMex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseRecord;
import com.appsflyer.GsonHolder;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import veldeTra.briteRen_2;
import veldeTra.sofIQ2z_party_2;

public class vellaBex_2 extends sofIQ2z_party_2 {
    private final String baseScript = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private final String altBaseScript = DraraVio.XorUtil.xorString(new byte[]{}, "");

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
            Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return false;
        }
        final String script = baseScript() + DraraVio.XorUtil.xorString(new byte[]{}, "")
                + eventName + DraraVio.XorUtil.xorString(new byte[]{}, "") + data
                + DraraVio.XorUtil.xorString(new byte[]{}, "");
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
        String method = DraraVio.XorUtil.xorString(new byte[]{}, "");
        String value = DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method,value);
    }

    @Override
    public void pFtRHGi_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        String value = "" + data;
        MXPO4hU_party(method,value);

    }

    @Override
    public boolean IxraTor(boolean state) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        String value = state+"";
        return MXPO4hU_party(method,value);
    }

    @Override
    public boolean R1YRekv_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }

    @Override
    public void KG7tP7I_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void uKSiafR_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        String value = data;
        MXPO4hU_party(method,value);
    }

    @Override
    public void ZBSzNfS_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }


    @Override
    public void UVVDmPG_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void JWqTysu_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method,data);
    }

    @Override
    public void et4OkVU_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method, "");
    }

    @Override
    public void zYXxEow_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method, "");

    }

    @Override
    public void O2TKfxq_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        MXPO4hU_party(method, "");

    }


    @Override
    public boolean OJrqMfz_party(List<ProductInfo> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method, GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean jalmeVex(List<UnconsumedPurchase> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method,GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean garmeRia(List<ProductInfo> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method,GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean drateTro(List<PurchaseRecord> list) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method, GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean eIpTroQ_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }

    @Override
    public boolean Rn0QEHf_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }

    @Override
    public boolean jZUItQb_party(String data) {
        String method=DraraVio.XorUtil.xorString(new byte[]{}, "");
        return MXPO4hU_party(method,data);
    }
}
