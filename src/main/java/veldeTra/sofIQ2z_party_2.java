package veldeTra;

import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseRecord;
import com.appsflyer.GsonHolder;

import java.util.List;

public abstract class sofIQ2z_party_2 implements DraraVio_2 {
    @Override
    public void Gt9Ydly_party() {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void pFtRHGi_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), "" + msg);
    }

    @Override
    public boolean IxraTor(boolean isSuccess) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), "" + isSuccess);
    }

    @Override
    public boolean R1YRekv_party(String msg) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void KG7tP7I_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void uKSiafR_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void ZBSzNfS_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onRewardedVideoAdClosed(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void UVVDmPG_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void onInterstitialAdClicked(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void JWqTysu_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), msg);
    }

    @Override
    public void et4OkVU_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    @Override
    public void zYXxEow_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    @Override
    public void O2TKfxq_party(String msg) {
        MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    @Override
    public boolean OJrqMfz_party(List<ProductInfo> list) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean jalmeVex(List<UnconsumedPurchase> list) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(list));
    }

    @Override
    public boolean garmeRia(List<ProductInfo> rhaList) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(rhaList));
    }

    @Override
    public boolean drateTro(List<PurchaseRecord> lrList) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(lrList));
    }

    @Override
    public boolean eIpTroQ_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id );
    }

    @Override
    public boolean Rn0QEHf_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean jZUItQb_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean BbpVzRx_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean wHxAFYO_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean IFYG0qG_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean vJUP2Bq_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean jRNuWPw_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean kJozcN4_party(String id) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), id);
    }

    @Override
    public boolean bKJuIgb_party(String eventData) {
        return MXPO4hU_party(DraraVio.XorUtil.xorString(new byte[]{}, ""), eventData);
    }

    /**
     * Receives every callback above as a key and a message.
     *
     * @param key callback key
     * @param msg callback message
     */
    protected abstract boolean MXPO4hU_party(String key, String msg);
}
