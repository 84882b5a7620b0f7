/*
 * Rewarded-video form of BaseAd, with its own storage key prefix and a stored listener. canShowAd
 * requires isVideoReady and no reached limit.
 */
package BelveNo;

import android.content.Context;

public abstract class RewardedVideoAd extends BaseAd {
    private static String keyPrefix = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * The key is the static prefix followed by sdk; BaseAd's constructor reads it before this
     * constructor body runs.
     */
    @Override
    String getStorageKey() {
        return keyPrefix + sdk;
    }

    private RewardedVideoAdListener adListener;

    public RewardedVideoAd(Context context, String sdk) {
        super(context, sdk);
        setAdType(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    public abstract boolean isVideoReady();

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public RewardedVideoAdListener getAdListener(){
        return adListener;
    }

    /**
     * Returns the same listener as getAdListener.
     */
    public RewardedVideoAdListener getListener(){
        return adListener;
    }

    public abstract void showVideoAd(String placement);

    public boolean canShowAd() { return isVideoReady() && !isLimited(); }

}
