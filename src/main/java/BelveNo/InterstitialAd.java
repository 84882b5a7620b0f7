/*
 * Interstitial form of BaseAd: subclasses supply readiness and showing, while this class stores a
 * listener and combines readiness with BaseAd's limits in canShowAd.
 */
package BelveNo;

import android.content.Context;

public abstract class InterstitialAd extends BaseAd {
    private static String keyPrefix = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * Prefix plus sdk gives each sdk its own stored show count; BaseAd's constructor reads it.
     */
    @Override
    String getStorageKey() {
        return keyPrefix + sdk;
    }

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String sdk) {
        super(context, sdk);

        setAdType(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    public InterstitialAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(InterstitialAdListener l) {
        this.adListener = l;
    }

    public abstract void showAd(String placement);

    public abstract boolean isAdReady();

    public boolean canShowAd() { return isAdReady() && !isLimited(); }
}
