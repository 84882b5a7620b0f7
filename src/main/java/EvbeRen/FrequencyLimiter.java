/*
 * Enforces a per-key daily show cap and a minimum gap between shows for one ad. The daily count is
 * loaded through CommonUtils under a prefixed key when constructed and written back on every
 * change. The last show time lives only in memory. Callers set the limits, ask canShowAd, then
 * call addShowCount after a show.
 */
package EvbeRen;

import android.content.Context;
import android.util.Log;

public class FrequencyLimiter {
    /**
     * Shared prefix joined with adKey, so each ad keeps its own stored count.
     */
    private  static String keyPrefix = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private Context context;
    /**
     * A value of -1 (or anything at or below zero) turns that limit off, so a fresh limiter never
     * blocks until configured.
     */
    private int dailyMax = -1;
    private long intervalSeconds = -1;

    private int dailyCount = 0;
    /**
     * Not persisted, so a new instance starts at 0 and the interval check passes at once.
     */
    private long lastShowTime = 0;
    private String adKey = "";
    public FrequencyLimiter(Context context, String adKey)
    {
        this.context = context;
        this.adKey = adKey;
        // Reads the count stored for this key, falling back to 0.
        dailyCount = norteVio.CommonUtils.getByKey(context, storageKey(), 0);
    }

    private String storageKey()
    {
        return keyPrefix + adKey;
    }

    private void saveCount()
    {
        norteVio.CommonUtils.putAndCommitKey(context, storageKey(), dailyCount);
    }

    private boolean isLimited()
    {
        boolean intervalReached = false;
        boolean dailyMaxReached = false;
        long showInterval = System.currentTimeMillis() - lastShowTime;
        // The gap is compared in milliseconds; with intervalSeconds 30 and a show 10 s ago, 10000
        // <= 30000 so the ad is limited.
        if (intervalSeconds > 0 && showInterval <= intervalSeconds * 1000) {
            intervalReached = true;
        }
        // With dailyMax 3 and dailyCount 3 the cap is reached; either limit alone blocks the ad.
        if (dailyMax > 0 && dailyCount >= dailyMax) {
            dailyMaxReached = true;
        }
        boolean limited = intervalReached || dailyMaxReached;
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + adKey + DraraVio.XorUtil.xorString(new byte[]{}, "") + limited
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + showInterval + DraraVio.XorUtil.xorString(new byte[]{}, "") + intervalSeconds
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + dailyCount + DraraVio.XorUtil.xorString(new byte[]{}, "") + dailyMax);
        return limited;
    }

    public void onNewDay()
    {
        // Zeroes the count and writes it back, so later instances with the same key also start
        // from zero.
        dailyCount = 0;
        saveCount();
    }

    public void setConfigDailyMax(int dailyMax)
    {
        this.dailyMax = dailyMax;
    }
    public void setConfigTimeInterval(int intervalSeconds)
    {
        this.intervalSeconds = intervalSeconds;
    }
    public void addShowCount()
    {
        // Also stamps the show time, which starts the interval window checked by isLimited.
        ++dailyCount;
        lastShowTime = System.currentTimeMillis();
        saveCount();
    }

    public boolean canShowAd()
    {
        return !isLimited();
    }


}
