package veldeTra;

import android.util.Log;

import java.util.List;

public class LogCallback implements veldeTra.DraraVio_2 {
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    @Override
    public void Gt9Ydly_party() {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void pFtRHGi_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public boolean IxraTor(boolean param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
        return true;
    }

    @Override
    public boolean R1YRekv_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
        return true;
    }

    @Override
    public void KG7tP7I_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onRewardedVideoAdClosed(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void uKSiafR_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void ZBSzNfS_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void onInterstitialAdClicked(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void UVVDmPG_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void JWqTysu_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + param);
    }

    @Override
    public void zYXxEow_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void et4OkVU_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void O2TKfxq_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public boolean OJrqMfz_party(List<com.appsflyer.ProductInfo> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean jalmeVex(List<com.appsflyer.UnconsumedPurchase> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean garmeRia(List<com.appsflyer.ProductInfo> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean drateTro(List<com.appsflyer.PurchaseRecord> param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean eIpTroQ_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean BbpVzRx_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean Rn0QEHf_party(String param) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean jZUItQb_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean wHxAFYO_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean IFYG0qG_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean vJUP2Bq_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean kJozcN4_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean bKJuIgb_party(String s) {
        Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean jRNuWPw_party(String link) {
        return true;
    }
}
