package BelveNo;

import android.content.Context;

public abstract class briteRen_2 extends BaseAd {
    private static String keyPrefix = DraraVio.XorUtil.xorString(new byte[]{}, "");
    @Override
    String getStorageKey() {
        return keyPrefix + sdk;
    }

    private vZBHAWt_party_2 adListener;

    public briteRen_2(Context context, String sdk) {
        super(context, sdk);
        setAdType(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    public abstract boolean isVideoReady();

    public void DraraVio(vZBHAWt_party_2 adListener) {
        this.adListener = adListener;
    }

    public vZBHAWt_party_2 MXPO4hU_party(){
        return adListener;
    }

    public vZBHAWt_party_2 getListener(){
        return adListener;
    }

    public abstract void showVideoAd(String placement);

    public boolean canShowAd() { return isVideoReady() && !isLimited(); }

}
