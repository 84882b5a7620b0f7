/*
 * Tracks app foreground sessions from Activity lifecycle callbacks and reports them to a
 * SessionListener. init registers a broadcast receiver and lifecycle callbacks, starts a session
 * and schedules a heartbeat runnable on the shared handler. Resumes record per-activity resume
 * times and may restart the session, pauses report the stay and a heartbeat, and the last stop
 * ends the session. Timestamps come from getCurrentTimeMillis, which adds elapsed realtime since a
 * base point to the wall clock captured at that point, so changes to the system clock don't shift
 * them. The static flag lets init succeed only once per process, across all instances.
 */
package valvoVio;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import drateTro.StatsManager;
import drateTro.AppContext;
import drateTro.StatsUtils;

/**
 * 会话跟踪工具类
 * 
 * */
public class SessionTracker {

    /**
     * Static, so it is shared by every instance; once set, later init calls on any instance log
     * and return without registering anything.
     */
    private static boolean initialized;

    private final String TAG = DraraVio.XorUtil.xorString(new byte[0],"");
    private ActivityReceiver receiver;
    private Activity lastActivity;
    private boolean DEBUG = false;

    // session 是否有效，有效表示是一次活跃的session
    private boolean sessionActive = true;
    /**
     * Decides whether beginSession makes a new id; when false, a restarted session keeps the
     * previous sessionId and sessionStartWall.
     */
    private boolean newSession = true;
    // 是否处于等待状态
    private boolean sessionPending = false;
    // 当前session是否处于最近一次活跃过，
    private boolean sessionReady = false;
    // 检测到活跃状态开始的时间点，来自用户第一次活动后最近一次活动时间点
    private long sessionStartTime = 0;

    /**
     * Captured together with wallBase; resetTimes recaptures both so their offset stays
     * consistent.
     */
    private long elapsedBase = SystemClock.elapsedRealtime(); // 记录时间基准点，以便进行时间估算
    private long wallBase = System.currentTimeMillis();       // 记录时间基准点，以便进行时间估算
    private List<Activity> activities = null;                 // 记录当前存在的全部activity
    /**
     * Incremented on start and decremented on stop; reaching zero means no activity is visible and
     * ends the session.
     */
    private int startedCount = 0;                             // 记录当前全部activity中，处于started生命周期的activity个数
    // 当前session标识
    private String sessionId = DraraVio.XorUtil.xorString(new byte[0],"");
    // 当前session开始时间
    private long sessionStartWall = 0; // 注意，依赖系统时间

    /**
     * Reseeded in every beginSession from wall time plus elapsed realtime.
     */
    private final Random random = new Random();
    /**
     * 记录当前最近一次心跳时间
     */
    private long lastReportTime = 0;
    /** 心跳上报时间间隔，默认为30秒 ***/
    private long intervalSeconds = 30;
    /**
     * May be null; each caller checks it before use except reportActivity, which relies on its
     * caller's check.
     */
    private SessionListener listener;
    /**
     * Maps activity class name to its resume timestamp; a pause removes the entry to compute how
     * long the activity stayed.
     */
    private final Map<String, Long> resumeTimes = new LinkedHashMap<String, Long>();

    /**
     * 初始化Session跟踪
     * @param ctx   上下文
     * @param listener 事件回调
     */
    public void init(Context ctx, final SessionListener listener) {

        if (initialized) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[0],""));
            return;
        }
        // Resets the time base before any timestamp is taken for the first session.
        resetTimes();
        receiver = new ActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DraraVio.XorUtil.xorString(new byte[0],""));
        filter.addAction(DraraVio.XorUtil.xorString(new byte[0],""));
        filter.addAction(DraraVio.XorUtil.xorString(new byte[0],""));
        // 注册广播接收器
        ctx.getApplicationContext().registerReceiver(receiver, filter);

        // The cast assumes the application context is an Application.
        Application app = (Application) ctx.getApplicationContext();
        DEBUG = isDebuggable(ctx);
        if (activities != null) {
            activities.clear();
        }
        activities = new LinkedList<Activity>();
        this.listener = listener;
        // Runs before the lifecycle callbacks are registered, so the first resume finds an active
        // session; newSession starts true, so a fresh id is generated.
        notifyNewSession(); // 初始化，立即创建新的session
        registerLifecycle(app);
        AppContext.getHandler().postDelayed(reportRunnable, intervalSeconds * 1000);
        initialized = true;
    }

    /**
     * 注册生命周期回调
     * @param app
     */
    private void registerLifecycle(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                log(DraraVio.XorUtil.xorString(new byte[0],"") + activity.getComponentName().getClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                log(DraraVio.XorUtil.xorString(new byte[0],"") + activity.getComponentName().getClassName());
                // Paired with the decrement in onActivityStopped.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    if (listener != null) {
                        listener.onActivityResumed(activity);
                    }

                    Log.v(DraraVio.XorUtil.xorString(new byte[0],""), DraraVio.XorUtil.xorString(new byte[0],""));
                    // Reads a persisted timestamp, defaulting to 0 when absent, so a first launch
                    // yields a huge gap and counts as new.
                    long lastActiveTime = StatsUtils.getByKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[0],""), 0L);
                    long spaceTime = System.currentTimeMillis() - lastActiveTime;
                    Log.v(DraraVio.XorUtil.xorString(new byte[0],""), DraraVio.XorUtil.xorString(new byte[0],"") + spaceTime);

                    // Defaults to false so a short gap keeps the existing id if the session is
                    // rebuilt below.
                    newSession = false;
                    // Example: a resume 45000 ms after the stored time exceeds 30000, so the event
                    // is logged and newSession becomes true; after 20000 ms it stays false.
                    if (spaceTime > 30000) {
                        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[0],""), null, true, false);
                        // 保存新的session开启时间
                        StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[0],""), System.currentTimeMillis());
                        try {
                            MilaRex.Tracker.send(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[0],""));
                            Log.v(DraraVio.XorUtil.xorString(new byte[0],""), DraraVio.XorUtil.xorString(new byte[0],""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Set only after the logging steps; if logEvent or putAndCommitKey throws,
                        // the outer catch leaves newSession false.
                        newSession = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                String activityName = activity.getComponentName().getClassName();
                log(DraraVio.XorUtil.xorString(new byte[0],"") + activityName);
                // Keyed by class name, so two instances of one class share an entry and the later
                // resume overwrites the earlier time.
                resumeTimes.put(activityName, getCurrentTimeMillis());
                // Restarts a session ended by the last stop or by the broadcast receiver.
                if (!sessionActive) { // 当前session已经失效时，重新开始session
                    notifyNewSession();
                }
                // Even an active session is restarted, with a new id, when no heartbeat has been
                // sent for longer than the timeout period.
                checkSessionTimeout();
                // Keeps the counter from staying negative.
                if (startedCount < 0) {
                    startedCount = 0;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

                try {
                    if (listener != null) {
                        listener.onActivityPaused(activity);
                    }

                    Log.v(DraraVio.XorUtil.xorString(new byte[0],""), DraraVio.XorUtil.xorString(new byte[0],""));
                    // Stores the pause time that a later resume compares against; any failure is
                    // ignored.
                    StatsUtils.putAndCommitKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[0],""), System.currentTimeMillis());
                }catch (Exception e){
                }



                String activityName = activity.getComponentName().getClassName();
                log(DraraVio.XorUtil.xorString(new byte[0],"") + activityName);
                // Reports the activity stay and sends a heartbeat before onPauseFinished is
                // called.
                reportActivityResume(activityName);

                if (listener != null) {
                    listener.onPauseFinished();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                log(DraraVio.XorUtil.xorString(new byte[0],"") + activity.getComponentName().getClassName());
                startedCount--;
                // Moving between activities starts the next one before the previous stops, so the
                // count goes 1, 2, 1 and does not reach zero.
                if (startedCount == 0) {
                    // 当前App已经不可见了，结束session
                    endSession(DraraVio.XorUtil.xorString(new byte[0],""));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(DraraVio.XorUtil.xorString(new byte[0],"") + activity.getComponentName().getClassName());
            }
        });
    }

    /**
     * 判断当前应用是否处于debug模式
     */
    private boolean isDebuggable(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 当前属于debug模式时，输出相应信息
     */
    private void log(String s) {
        // Output appears only when the app is debuggable.
        if (!DEBUG) {
            return;
        }
        Log.v(TAG, s);
    }

    /**
     * 返回最近被调用的activity
     */
    private Activity currentActivity() {
        // The most recent activity is the last list element.
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    /**
     * 从管理列表中移除activity
     */
    private boolean removeActivity(Activity act) {
        if (activities == null || activities.size() <= 0) {
            return false;
        }
        return activities.remove(act);
    }

    /**
     * 重置时间基准点
     */
    private void resetTimes() {
        elapsedBase = SystemClock.elapsedRealtime();
        wallBase = System.currentTimeMillis();
    }

    /**
     * Example: wallBase 1000000, elapsedBase 5000, current elapsed 8000 gives 1003000.
     */
    private long getCurrentTimeMillis() {
        long rel = SystemClock.elapsedRealtime() - elapsedBase;
        return wallBase + rel;
    }

    /**
     * 通过回调通知创建新的会话
     */
    private void notifyNewSession() {
        // Logs the previous sessionStartTime, since beginSession overwrites it afterwards.
        log(DraraVio.XorUtil.xorString(new byte[0],"") + sessionStartTime);
        if (listener != null) {
            listener.onSessionStarted();
        }
        beginSession();
    }

    /**
     * 创建新的会话
     */
    private void beginSession() {
        sessionStartTime = getCurrentTimeMillis();
        random.setSeed( System.currentTimeMillis() + SystemClock.elapsedRealtime() );
        if (newSession) {
            // Concatenates the start time and a random 0 to 999, so start 1000000 with random 42
            // gives the id 100000042.
            sessionId = "" + sessionStartTime + random.nextInt(1000);
            sessionStartWall = sessionStartTime;
        }
        // The first heartbeat of a session measures its duration from the session start.
        lastReportTime = sessionStartTime;
        sessionActive = true;
        scheduleHeartbeat();
    }

    /**
     * 检查Session是否超时
     */
    private void checkSessionTimeout() {
        long now = getCurrentTimeMillis();
        long lastTime = lastReportTime;
        // With the default 30-second interval the period is 40000 ms, so a resume 50000 ms after
        // the last heartbeat restarts the session.
        long period = (intervalSeconds + 10) * 1000;
        if (now - lastTime > period) {
            newSession = true;
            beginSession();
        }
    }

    /**
     * 结束会话
     * @param cause 备注
     */
    private void endSession(String cause) {
        // Makes ending idempotent, so a stop after the session already ended sends no second
        // onSessionEnded.
        if (!sessionActive) {
            return;
        }
        long now = getCurrentTimeMillis();
        if (listener != null) {
            // Measured from sessionStartTime, which for a continued session is the restart time
            // rather than sessionStartWall.
            long duration = now - sessionStartTime;
            log(DraraVio.XorUtil.xorString(new byte[0],"") + cause + DraraVio.XorUtil.xorString(new byte[0],"") + duration);
            listener.onSessionEnded(sessionId, sessionStartWall, duration);
        }
        // Once inactive, reportRunnable stops rescheduling and reportActivity stops reporting.
        sessionActive = false;
    }

    /**
     * 处理activity resume事件
     * @param activityName 当前Activity名称
     */
    private void reportActivityResume(String activityName) {
        try { // 防止意外抛出异常，导致无法继续处理心跳事件
            if (!TextUtils.isEmpty(activityName)) {
                // If no resume time was recorded, unboxing the null result throws; the catch skips
                // the activity report and the heartbeat below still runs.
                long timeMillis = resumeTimes.remove(activityName);
                long duration = getCurrentTimeMillis() - timeMillis;
                if (listener != null) {
                    reportActivity(sessionId, sessionStartWall, activityName, timeMillis, duration);
                }
            }
        } catch (Exception e) {
        }
        reportHeartbeat();
    }

    /**
     * 利用回调上传用户当前Activity resume行为
     */
    private void reportActivity(String sessionId, long sessionStartWall, String activityName, long resumeTime, long duration) {
        // No activity reports are sent after the session has ended.
        if (!sessionActive) {
            return;
        }
        listener.onActivityReport(sessionId, sessionStartWall, activityName, resumeTime, duration);
    }

    /**
     * 处理心跳事件，并利用回调上传
     */
    private void reportHeartbeat() {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[0],""));
        try {
            long now = getCurrentTimeMillis();
            if (listener != null) {
                // Covers the time since the previous heartbeat; lastReportTime advances only when
                // a listener is set.
                long duration = now - lastReportTime;
                listener.onHeartbeat(sessionId, sessionStartWall, lastReportTime, duration);
                lastReportTime = now;
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[0],"") + duration);
            }
        } catch (Exception e) {
            Log.e(TAG, DraraVio.XorUtil.xorString(new byte[0],""));
            e.printStackTrace();
        }
        // Rescheduled even after an exception, keeping the heartbeat chain going.
        scheduleHeartbeat();
    }

    /**
     * 排队处理心跳事件
     */
    private void scheduleHeartbeat() {
        try {
            // Removing pending copies first leaves exactly one queued runnable after this method.
            AppContext.getHandler().removeCallbacks(reportRunnable);
        } catch (Exception e) {
        }
        try {
            AppContext.getHandler().postDelayed(reportRunnable, intervalSeconds * 1000);
        } catch (Exception e) {
        }
    }

    private void stop() {
    }

    private void unregisterLifecycle(Application app) {
    }

    /**
     * 心跳事件处理
     */
    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // When inactive the runnable returns without rescheduling, so heartbeats stop until
            // beginSession calls scheduleHeartbeat again.
            if (!sessionActive) {
                // session doesn't active
                return;
            }
            reportHeartbeat();
        }
    };



    /**
     * Handles the three filtered actions: one only logs, one sends a final heartbeat and
     * deactivates the session, and the third does nothing.
     */
    private class ActivityReceiver extends BroadcastReceiver{
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (DraraVio.XorUtil.xorString(new byte[0],"").equals(action)) {
                Log.v(DraraVio.XorUtil.xorString(new byte[0],""), DraraVio.XorUtil.xorString(new byte[0],""));
            } else if (DraraVio.XorUtil.xorString(new byte[0],"").equals(action)) {
                Log.v(DraraVio.XorUtil.xorString(new byte[0],""), DraraVio.XorUtil.xorString(new byte[0],""));
                // 手动停止session
                if (sessionActive) {
                    // The final heartbeat goes out while the session is still active, before it is
                    // marked inactive.
                    reportHeartbeat();
                }
                // Deactivates without calling onSessionEnded; endSession then returns early on the
                // last stop, and the next resume starts a new session.
                sessionActive = false;
            } else if (DraraVio.XorUtil.xorString(new byte[0],"").equals(action)) {
            }
        }
    }

}
