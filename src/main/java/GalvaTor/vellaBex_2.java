package GalvaTor;

import android.content.Context;

import com.appsflyer.ad.BelveNo_2;

public class vellaBex_2 extends BelveNo.briteRen_2 {

  
  public vellaBex_2(Context context, String adUnitId) {
    super(context, adUnitId);

    scJTeqj_party(DraraVio.XorUtil.xorString(new byte[]{}, ""));

    BelveNo_2.jjmLgnI_party().OoNmyYS_party(new com.appsflyer.ad.DraraVio_2() {

      @Override
      public void sofIQ2z_party(String placementName) {

        addShowCount();
        if (MXPO4hU_party() != null) {
          MXPO4hU_party().onRewardedAdShowed(vellaBex_2.this);
        }
      }

      @Override
      public void vZBHAWt_party(String placementName) {

        
      }

      @Override
      public void onAdRewarded(String placementName) {

        if (MXPO4hU_party() != null) {
          MXPO4hU_party().onRewardedAdCompleted(vellaBex_2.this);
        }

      }

      @Override
      public void onAdClosed(String placementName) {
        if (MXPO4hU_party() != null) {
          MXPO4hU_party().onRewardedAdClosed(vellaBex_2.this);
        }
        
      }

      @Override
      public void onAdLoaded(String placementName) {

        
      }

      @Override
      public void onAdClicked(String placementName) {

        if (MXPO4hU_party() != null) {
          MXPO4hU_party().onRewardedAdClick(vellaBex_2.this);
        }
        
      }
    });
  }


  @Override
  public boolean isVideoReady() {
    return BelveNo_2.jjmLgnI_party().hasRewardedVideo("");
  }

  @Override
  public void showVideoAd(String adId) {
    valvoVio(adId);
    BelveNo_2.jjmLgnI_party().showRewardedVideo(adId);
  }

}
