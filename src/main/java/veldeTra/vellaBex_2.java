package veldeTra;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import TorraNo.OoNmyYS_party_2;
import drateTro.StatsManager;

public class vellaBex_2 implements veldeTra.DraraVio_2 {

    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private Pending pending = new Pending();

    private static vellaBex_2 INSTANCE = new vellaBex_2();

    private veldeTra.DraraVio_2 delegate = new LogCallback();

    private vellaBex_2() {

    }

    public static vellaBex_2 CzEzzBr_party() {
        return INSTANCE;
    }

    public void DraraVio(veldeTra.DraraVio_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void Gt9Ydly_party() {
        delegate.Gt9Ydly_party();
    }

    @Override
    public void pFtRHGi_party(String param) {
        delegate.pFtRHGi_party(param);
    }

    @Override
    public boolean IxraTor(boolean param) {
        pending.flag = param;
        return delegate.IxraTor(param);
    }

    @Override
    public boolean R1YRekv_party(String param) {
        pending.text = param;
        return delegate.R1YRekv_party(param);
    }

    @Override
    public void KG7tP7I_party(String param) {
        delegate.KG7tP7I_party(param);
    }

    @Override
    public void onRewardedVideoAdClosed(String param) {
        delegate.onRewardedVideoAdClosed(param);
    }

    @Override
    public void uKSiafR_party(String param) {
        delegate.uKSiafR_party(param);
    }

    @Override
    public void ZBSzNfS_party(String param) {
        delegate.ZBSzNfS_party(param);
    }

    @Override
    public void onInterstitialAdClicked(String param) {
        delegate.onInterstitialAdClicked(param);
    }

    @Override
    public void UVVDmPG_party(String param) {
        delegate.UVVDmPG_party(param);
    }

    @Override
    public void JWqTysu_party(String param) {
        delegate.JWqTysu_party(param);
    }

    @Override
    public void zYXxEow_party(String param) {
        delegate.zYXxEow_party(param);
    }

    @Override
    public void et4OkVU_party(String param) {
        delegate.et4OkVU_party(param);
    }

    @Override
    public void O2TKfxq_party(String param) {
        delegate.O2TKfxq_party(param);
    }

    @Override
    public boolean OJrqMfz_party(List<com.appsflyer.ProductInfo> param) {
        if (!delegate.OJrqMfz_party(param)) {
            pending.firstList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean jalmeVex(List<com.appsflyer.UnconsumedPurchase> param) {
        if (!delegate.jalmeVex(param)) {
            pending.secondList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean garmeRia(List<com.appsflyer.ProductInfo> param) {
        if (!delegate.garmeRia(param)) {
            pending.thirdList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean drateTro(List<com.appsflyer.PurchaseRecord> param) {
        if (!delegate.drateTro(param)) {
            pending.fourthList = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean eIpTroQ_party(String param) {
        if (!delegate.eIpTroQ_party(param)) {
            pending.firstText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean BbpVzRx_party(String param) {
        if (!delegate.BbpVzRx_party(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean Rn0QEHf_party(String param) {
        if (!delegate.Rn0QEHf_party(param)) {
            pending.secondText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean jZUItQb_party(String param) {
        if (!delegate.jZUItQb_party(param)) {
            pending.thirdText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean wHxAFYO_party(String param) {
        if (!delegate.wHxAFYO_party(param)) {
            pending.fourthText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean IFYG0qG_party(String param) {
        if (!delegate.IFYG0qG_party(param)) {
            pending.fifthText = param;
            return false;
        }
        return true;
    }

    @Override
    public boolean vJUP2Bq_party(String param) {
        if (!delegate.vJUP2Bq_party(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean kJozcN4_party(String param) {
        if (!delegate.kJozcN4_party(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean bKJuIgb_party(String param) {
        if (!delegate.bKJuIgb_party(param)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean jRNuWPw_party(String link) {
        if (!delegate.jRNuWPw_party(link)) {
            return false;
        }
        return true;
    }

    public void ypOa0BF_party() {
        if (briteRen_2.d7fhMtr_party().Yv6UILb_party) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            Pending pending = this.pending;
            this.pending = new Pending();

            OoNmyYS_party_2.GpdVVaV_party().VBTqULZ_party();
            vellaBex_2.CzEzzBr_party().Gt9Ydly_party();

            boolean query = OoNmyYS_party_2.GpdVVaV_party().Ng9L0KL_party();
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), query ? DraraVio.XorUtil.xorString(new byte[]{}, "") : DraraVio.XorUtil.xorString(new byte[]{}, ""), true);
            vellaBex_2.CzEzzBr_party().IxraTor(query);

            if (!TextUtils.isEmpty(OoNmyYS_party_2.GpdVVaV_party().NFLyDFC_party())) {
                vellaBex_2.CzEzzBr_party().R1YRekv_party(OoNmyYS_party_2.GpdVVaV_party().NFLyDFC_party());
            }

            if (pending.firstList != null) {
                vellaBex_2.CzEzzBr_party()
                        .OJrqMfz_party(pending.firstList);
            }

            if (pending.secondList != null) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                vellaBex_2.CzEzzBr_party()
                        .jalmeVex(pending.secondList);
            }

            if (pending.thirdList != null) {
                vellaBex_2.CzEzzBr_party()
                        .garmeRia(pending.thirdList);
            }

            if (pending.fourthList != null) {
                vellaBex_2.CzEzzBr_party()
                        .drateTro(pending.fourthList);
            }

            if (pending.firstText != null) {
                vellaBex_2.CzEzzBr_party()
                        .eIpTroQ_party(pending.firstText);
            }

            if (pending.secondText != null) {
                vellaBex_2.CzEzzBr_party()
                        .Rn0QEHf_party(pending.secondText);
            }

            if (pending.thirdText != null) {
                vellaBex_2.CzEzzBr_party()
                        .jZUItQb_party(pending.thirdText);
            }

            if (pending.fourthText != null) {
                vellaBex_2.CzEzzBr_party()
                        .wHxAFYO_party(pending.fourthText);
            }

            if (pending.fifthText != null) {
                vellaBex_2.CzEzzBr_party()
                        .IFYG0qG_party(pending.fifthText);
            }
        } else {
            vellaBex_2.CzEzzBr_party()
                    .pFtRHGi_party(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    // Values the delegate did not accept, replayed by flushPending()
    public static class Pending {
        List<com.appsflyer.ProductInfo> firstList = null;
        List<com.appsflyer.UnconsumedPurchase> secondList = null;
        List<com.appsflyer.ProductInfo> thirdList = null;
        List<com.appsflyer.PurchaseRecord> fourthList = null;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        boolean flag;
        String text;
    }

}
