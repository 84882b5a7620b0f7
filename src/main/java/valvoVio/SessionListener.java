package valvoVio;

import android.app.Activity;

/**
 * Session回调接口
 */
public interface SessionListener {

    /**
     * Session创建回调方法
     */
    public void onSessionStarted();

    /**
     * Session结束回调方法
     * @param sessionId session标识
     * @param sessionStartWall session开始时间，unix millisecond epoch time
     * @param duration  session处于激活状态目标时间
     */
    public void onSessionEnded(String sessionId, long sessionStartWall, long duration);

    /**
     * 心跳事件上报回调方法
     * @param sessionId session标识
     * @param sessionStartWall session开始时间，unix millisecond epoch time
     * @param reportTime 事件触发时间
     * @param duration 当前心跳事件覆盖时间
     */
    public void onHeartbeat(String sessionId, long sessionStartWall, long reportTime, long duration);

    /**
     * Activity事件上报回调方法
     * @param sessionId session标识
     * @param sessionStartWall session开始时间，unix millisecond epoch time
     * @param activityName 页面名称
     * @param reportTime 事件触发时间
     * @param duration 在此页面停留时长
     */
    public void onActivityReport(String sessionId, long sessionStartWall, String activityName, long reportTime, long duration);

    /**
     * activity 触发预留方法
     */
    public void onPauseFinished();

    /**
     * Activity onPause 回调
     */
    public void onActivityPaused(Activity act);

    /**
     * Activity onResume 回调
     */
    public void onActivityResumed(Activity act);

}
