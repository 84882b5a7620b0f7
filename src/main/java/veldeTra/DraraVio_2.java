package veldeTra;

import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.ProductInfo;
import com.appsflyer.PurchaseRecord;

import java.util.List;

public interface DraraVio_2 {
    void Gt9Ydly_party();

    void pFtRHGi_party(String msg);

    boolean IxraTor(boolean isSuccess);

    boolean R1YRekv_party(String msg);

    void KG7tP7I_party(String msg);

    void uKSiafR_party(String msg);

    void ZBSzNfS_party(String msg);

    void onRewardedVideoAdClosed(String msg);

    void UVVDmPG_party(String msg);

    void onInterstitialAdClicked(String msg);

    void JWqTysu_party(String msg);

    void et4OkVU_party(String msg);

    void zYXxEow_party(String msg);

    void O2TKfxq_party(String msg);

    boolean OJrqMfz_party(List<ProductInfo> rhaList);
    boolean jalmeVex(List<UnconsumedPurchase> rhaList);
    boolean garmeRia(List<ProductInfo> rhaList);
    boolean drateTro(List<PurchaseRecord> lrList);

    boolean eIpTroQ_party(String event );
    boolean Rn0QEHf_party(String event);
    boolean jZUItQb_party(String event);
    boolean BbpVzRx_party(String event);
    boolean wHxAFYO_party(String event);
    boolean IFYG0qG_party(String event);
    boolean vJUP2Bq_party(String event);
    boolean jRNuWPw_party(String event);
    boolean kJozcN4_party(String event);
    boolean bKJuIgb_party(String event);
}
