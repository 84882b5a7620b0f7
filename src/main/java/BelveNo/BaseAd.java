/*
 * Tracks how often one ad from a given sdk has been shown and decides whether further shows are
 * capped. The constructor restores the stored show count through norteVio.CommonUtils under the
 * subclass's storage key. Each addShowCount or onNewDay call writes that count back, so the total
 * count survives restarts while the loop count lives only in memory. isLimited and
 * isInLimitedLastTimes compare both counts against their limits. addShowCount is protected, so
 * only subclasses or package code raise the counts.
 */
package BelveNo;

import android.content.Context;
import android.util.Log;

public abstract class BaseAd {

    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private int totalLimit = -1; // limit for the stored show count, <= 0 disables it
    private int loopLimit = -1; // limit for the loop count, <= 0 disables it
    private int loopCount = 0;

    private int showCount = 0;
    private Context context;

    protected String sdk = "";
    private String network = "", placement = "";
    private String adType = "";


    public BaseAd(Context context, String sdk) {
        this.context = context;
        this.sdk = sdk;
        // getStorageKey is abstract and runs here during super construction; in both shown
        // subclasses it reads only a static prefix and sdk, which the line above has already set.
        this.showCount = norteVio.CommonUtils.getByKey(context, getStorageKey(), 0);
    }

    public void setPlacement(String placement) { this.placement = placement; }

    public String getPlacement() { return placement; }

    public String getSdk() { return sdk; }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() { return network; }

    protected void setAdType(String adType) { this.adType = adType; }

    private void saveShowCount() {
        norteVio.CommonUtils.putAndCommitKey(context, getStorageKey(), showCount);
    }

    abstract String getStorageKey();

    /**
     * True when either enabled limit is met: loopLimit 3 with loopCount 3 gives true, while a
     * limit of 0 or -1 never counts.
     */
    public boolean isLimited() {
        boolean b1 = (loopLimit > 0 && loopCount >= loopLimit);
        boolean b2 = (totalLimit > 0 && showCount >= totalLimit);
        boolean b = b1 || b2;

        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")+ adType + DraraVio.XorUtil.xorString(new byte[]{}, "") + sdk
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + b + DraraVio.XorUtil.xorString(new byte[]{}, "") + loopCount + DraraVio.XorUtil.xorString(new byte[]{}, "")
                + loopLimit + DraraVio.XorUtil.xorString(new byte[]{}, "")
                + showCount + DraraVio.XorUtil.xorString(new byte[]{}, "") + totalLimit);

        return b;
    }

    // true when one more show would reach a limit
    public boolean isInLimitedLastTimes(){
        // With totalLimit 5 and showCount 4 this gives 4 >= 4, true, while isLimited would still
        // return false.
        boolean b1 = (loopLimit > 0 && loopCount >= loopLimit-1);
        boolean b2 = (totalLimit > 0 && showCount >= totalLimit-1);
        boolean b = b1 || b2;

        Log.v(TAG, "" + sdk +DraraVio.XorUtil.xorString(new byte[]{}, "") +
                b);

        return b;
    }

    /**
     * Clears both counts and persists the zero total; the limits themselves are kept.
     */
    public void onNewDay() {
        loopCount = 0;
        showCount = 0;
        saveShowCount();
    }

    /**
     * Clears only the in-memory loop count; showCount and the stored value are untouched.
     */
    public void resetLoopCount(){
        loopCount = 0;
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }

    public void setLoopLimit(int loopCount) {
        this.loopLimit = loopCount;
    }

    /**
     * One-shot flag that the next addShowCount consumes.
     */
    private boolean resetLoopCountAfterShow = false;
    public void setNeedResetLoopCountAfterShow(boolean b) {
        this.resetLoopCountAfterShow = b;
    }

    /**
     * Both counts go up first. If the one-shot flag is set, the loop count then drops back to 0
     * and the flag clears, so loopCount 2 ends at 0, not 3, while showCount still rises. The total
     * is saved on every call.
     */
    protected void addShowCount() {
        loopCount++;
        showCount++;
        if(resetLoopCountAfterShow) {
            resetLoopCount();
            resetLoopCountAfterShow = false;
        }
        saveShowCount();
    }
}
