package GalvaTor;

import BelveNo.vZBHAWt_party_2;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

public class briteRen_2 extends BelveNo.briteRen_2 {

 
  public briteRen_2(Context context, String adUnitId) {
    super(context, adUnitId);  
    scJTeqj_party(DraraVio.XorUtil.xorString(new byte[]{}, ""));

    MediationMiscSdk.setMiscVideoAdListener(new vZBHAWt_party_2() {
      @Override
      public void onRewardedAdShowed(BelveNo.briteRen_2 ad) {
        scJTeqj_party(ad.getNetwork());

        addShowCount();
        if (MXPO4hU_party() != null) {
          MXPO4hU_party().onRewardedAdShowed(briteRen_2.this);
        }
      }

      @Override
      public void onRewardedAdCompleted(BelveNo.briteRen_2 ad) {
        scJTeqj_party(ad.getNetwork());

        if (MXPO4hU_party() != null) {
          MXPO4hU_party().onRewardedAdCompleted(briteRen_2.this);
        }
      }

      @Override
      public void onRewardedAdClick(BelveNo.briteRen_2 ad) {

        scJTeqj_party(ad.getNetwork());
        if (MXPO4hU_party() != null) {

          MXPO4hU_party().onRewardedAdClick(briteRen_2.this);
        }
       
       
      }

      @Override
      public void onRewardedAdClosed(BelveNo.briteRen_2 ad) {

        scJTeqj_party(ad.getNetwork());
        if (MXPO4hU_party() != null) {

          MXPO4hU_party().onRewardedAdClosed(briteRen_2.this);
        }
       
       
      }
    });
  }


  @Override
  public boolean isVideoReady() {
    return MediationMiscSdk.hasRewardedVideoAd(""); 
  }

  @Override
  public void showVideoAd(String adId) {
    valvoVio(adId);
    MediationMiscSdk.showRewardedVideoAd(adId);

  }


}
