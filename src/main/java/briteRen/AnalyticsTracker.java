/*
 * Counts app launches in stored values and sends retention events through several analytics
 * channels. trackLaunch is the per-launch entry point: prepare records the install time once,
 * builds the milestone set and gets the Firebase handle. It then rolls a 24-hour window that
 * resets the session count, increments the session and launch counters, and sends threshold
 * events. Last, it updates the active-day tally through countActiveDay, which refresh also runs
 * without incrementing. The single shared instance holds the analytics handle and milestone set,
 * while the counters live under the static keys.
 */
package briteRen;

import android.os.Bundle;
import android.util.Log;

import com.appsflyer.ad.SdkBridge;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

import DraraVio.XorUtil;
import drateTro.StatsManager;
import norteVio.CommonUtils;

public class AnalyticsTracker {


    private final String TAG = XorUtil.xorString(new byte[]{}, "");
    /**
     * Stays null until init runs, and logSessionEvent and countActiveDay return early while it is
     * null, so refresh sends nothing before init.
     */
    private FirebaseAnalytics analytics = null;

    private static String milestonesSentKey = "";
    private static String sessionCountKey = "";
    public static String launchCountKey = "";
    private static String dayWindowKey = "";
    private static String activeDayCountKey = "";
    private static String installTimeKey = "";
    /**
     * Session counts that can trigger a first-day event in logSessionEvent; built lazily by
     * prepare.
     */
    private Set<Integer> eventSessionSet;

    static {
        // Keys for values read with getByKey and written with putAndCommitKey; being static, every
        // caller shares the same stored counters.
        dayWindowKey = XorUtil.xorString(new byte[]{}, "");
        installTimeKey = XorUtil.xorString(new byte[]{}, "");
        sessionCountKey = XorUtil.xorString(new byte[]{}, "");
        launchCountKey = XorUtil.xorString(new byte[]{}, "");
        activeDayCountKey = XorUtil.xorString(new byte[]{}, "");
        milestonesSentKey = XorUtil.xorString(new byte[]{}, "");
    }

    /**
     * Created during class initialisation after the static block above, so the keys are already
     * set when the instance exists.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The null check makes repeated calls harmless, since only the first fetches the Firebase
     * instance.
     */
    public void init() {
        if (analytics == null)
            analytics = FirebaseAnalytics.getInstance(SdkBridge.getContext());
    }

    public void refresh() {
        countActiveDay(false);
    }

    private void prepare() {
        // A stored 0 means unset, so only the first call records the install time and
        // daysSinceInstall keeps a fixed origin afterwards.
        if (CommonUtils.getByKey(SdkBridge.getContext(), installTimeKey, 0l) == 0) {
            CommonUtils.putAndCommitKey(SdkBridge.getContext(), installTimeKey, System.currentTimeMillis());
        }
        if (eventSessionSet == null) {
            eventSessionSet = new HashSet<>();
            eventSessionSet.add(3);
            eventSessionSet.add(5);
            eventSessionSet.add(8);
            eventSessionSet.add(12);
        }

        init();
    }

    public void trackLaunch() {
        try {
            Log.v(TAG, XorUtil.xorString(new byte[]{}, ""));
            prepare();

            // A new window sets the session count to 0 before the increment, so the session count
            // restarts each window while the launch count never resets.
            boolean newDayWindow = rollDayWindow();
            if (newDayWindow) {
                CommonUtils.putAndCommitKey(SdkBridge.getContext(), sessionCountKey, 0);
            }

            int newSessionCount = CommonUtils.getByKey(SdkBridge.getContext(), sessionCountKey, 0) + 1;
            CommonUtils.putAndCommitKey(SdkBridge.getContext(), sessionCountKey, newSessionCount);

            int newLaunchCount = CommonUtils.getByKey(SdkBridge.getContext(), launchCountKey, 0) + 1;
            CommonUtils.putAndCommitKey(SdkBridge.getContext(), launchCountKey, newLaunchCount);

            // Both checks use >=, so every later launch in the window sends again; a session count
            // of 8 sends both events.
            if (newSessionCount >= 5) {
                com.appsflyer.AdjustHelper.trackEvent(XorUtil.xorString(new byte[]{}, ""));
            }

            if (newSessionCount >= 8) {
                com.appsflyer.AdjustHelper.trackEvent(XorUtil.xorString(new byte[]{}, ""));
            }
            // The inner catch keeps an error here from skipping logSessionEvent and countActiveDay
            // below.
            try {
                if (newLaunchCount >= 8 && SdkBridge.getAppEventsLogger() != null) {
                    float cpi = CommonUtils.getByKey(SdkBridge.getContext(), XorUtil.xorString(new byte[]{}, ""), 0.00f);
                    Bundle params = new Bundle();
                    params.putString(XorUtil.xorString(new byte[]{}, ""), XorUtil.xorString(new byte[]{}, ""));
                    // The stored float is scaled by 7.85, so a stored 2.0 is sent as 15.7.
                    params.putFloat(XorUtil.xorString(new byte[]{}, ""), cpi * 7.85F);
                    params.putString(XorUtil.xorString(new byte[]{}, ""), StatsManager.getIDFA());
                    params.putString(XorUtil.xorString(new byte[]{}, ""), StatsManager.getUid());
                    params.putLong(XorUtil.xorString(new byte[]{}, ""), System.currentTimeMillis());
                    SdkBridge.getAppEventsLogger().logEvent(XorUtil.xorString(new byte[]{}, ""), params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            logSessionEvent(newSessionCount);

            countActiveDay(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs only when the session count exactly equals a member of the set and no full day has
     * passed since install, so a count of 6 or a count of 5 on day 1 sends nothing.
     */
    private void logSessionEvent(int newSessionCount) {
        if (analytics == null || this.eventSessionSet == null) {
            return;
        }
        if (eventSessionSet.contains(newSessionCount)) {
            long daysSinceInstall = daysSinceInstall();
            if (daysSinceInstall == 0) {
                if (newSessionCount == 3) {
                    analytics.logEvent(XorUtil.xorString(new byte[]{}, ""), null);
                } else if (newSessionCount == 5) {
                    analytics.logEvent(XorUtil.xorString(new byte[]{}, ""), null);
                } else if (newSessionCount == 8) {
                    analytics.logEvent(XorUtil.xorString(new byte[]{}, ""), null);
                } else if (newSessionCount == 12) {
                    analytics.logEvent(XorUtil.xorString(new byte[]{}, ""), null);
                }
            }
        }
    }

    /**
     * Works only in the first 48 hours. On day 0 with increaseCount it adds one per call and
     * returns, so milestones are never sent on day 0. On day 1 a tally of 9 sends the events for
     * 3, 5 and 8 once.
     */
    private void countActiveDay(boolean increaseCount) {

        long daysSinceInstall = daysSinceInstall();
        if (daysSinceInstall > 1) {
            return;
        }
        if (analytics == null) {
            return;
        }

        int activeDayCount = CommonUtils.getByKey(SdkBridge.getContext(), activeDayCountKey, 0);
        if (daysSinceInstall == 0 && increaseCount) {
            activeDayCount++;
            CommonUtils.putAndCommitKey(SdkBridge.getContext(), activeDayCountKey, activeDayCount);
            return;
        }

        // A tally below 3 from day 0 means nothing is ever sent.
        if (activeDayCount < 3) {
            return;
        }

        if (daysSinceInstall == 1) {
            boolean milestonesSentToday = CommonUtils.getByKey(SdkBridge.getContext(), milestonesSentKey, false);
            if (!milestonesSentToday) {
                // The loop index picks the event name in the switch, so the array order and the
                // case numbers must stay aligned.
                int[] milestones = {3, 5, 8, 12, 15, 20, 25};
                for (int i = 0; i < milestones.length; i++) {
                    int milestone = milestones[i];
                    if (activeDayCount >= milestone) {
                        String eventName = "";
                        switch (i) {
                            case 0:
                                eventName = XorUtil.xorString(new byte[]{}, "");
                                break;
                            case 1:
                                eventName = XorUtil.xorString(new byte[]{}, "");
                                break;
                            case 2:
                                eventName = XorUtil.xorString(new byte[]{}, "");
                                break;
                            case 3:
                                eventName = XorUtil.xorString(new byte[]{}, "");
                                break;
                            case 4:
                                eventName = XorUtil.xorString(new byte[]{}, "");
                                break;
                            case 5:
                                eventName = XorUtil.xorString(new byte[]{}, "");
                                break;
                            case 6:
                                eventName = XorUtil.xorString(new byte[]{}, "");
                                break;
                        }
                        analytics.logEvent(eventName, null);
                    }
                }
                // The flag is stored after the loop, so a later refresh or launch on day 1 does
                // not send the milestones again.
                CommonUtils.putAndCommitKey(SdkBridge.getContext(), milestonesSentKey, true);
            }
        }
    }

    // Returns true once at least 24 hours have passed since the stored window start,
    // moving the start forward by whole days.
    private boolean rollDayWindow() {

        long dayWindow = CommonUtils.getByKey(SdkBridge.getContext(), dayWindowKey, 0l);
        long now = System.currentTimeMillis();
        // Each timestamp is truncated to whole hours before subtracting. With no stored start (0),
        // the difference is the hours since the epoch, so the first call always rolls.
        int hoursSinceStart = (int) (now / (60 * 60 * 1000)) - (int) (dayWindow / (60 * 60 * 1000));

        if (hoursSinceStart >= 24) {
            // Advances by whole days to keep the original time of day; a start 50 hours back moves
            // forward 48 hours. A first run stores now instead.
            long nextResetTime = dayWindow + ((hoursSinceStart / 24) * 24 * 60 * 60 * 1000L);
            if (dayWindow == 0) {
                nextResetTime = now;
            }
            CommonUtils.putAndCommitKey(SdkBridge.getContext(), dayWindowKey, nextResetTime);
            return true;
        }
        return false;
    }

    /**
     * Uses whole elapsed days truncated, so 30 hours gives 1; a missing install time counts as day
     * 0.
     */
    private long daysSinceInstall() {
        long installTime = CommonUtils.getByKey(SdkBridge.getContext(), installTimeKey, 0l);
        if (installTime == 0) {
            return 0;
        }
        return (System.currentTimeMillis() - installTime) / (24 * 60 * 60 * 1000);
    }
}
