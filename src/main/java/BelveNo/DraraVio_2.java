package BelveNo;

import android.content.Context;

public abstract class DraraVio_2 extends BaseAd {
    private static String keyPrefix = DraraVio.XorUtil.xorString(new byte[]{}, "");

    @Override
    String getStorageKey() {
        return keyPrefix + sdk;
    }

    private vellaBex_2 adListener;

    public DraraVio_2(Context context, String sdk) {
        super(context, sdk);

        setAdType(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    public vellaBex_2 wk790tH_party() {
        return adListener;
    }

    public void DraraVio(vellaBex_2 l) {
        this.adListener = l;
    }

    public abstract void showAd(String placement);

    public abstract boolean isAdReady();

    public boolean canShowAd() { return isAdReady() && !isLimited(); }
}
