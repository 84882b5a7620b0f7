/*
 * Contract StatsManager drives: lifecycle and login hooks, retry, an enable switch, and event
 * delivery.
 */
package drateTro;

public interface EventUploader {
    public void restartTimer();

    public void onResume();

    void onLogin();

    void onPause();

    void retrySend();

    // 发送一个事件
    void onEvent(String event, HesQawo_party.EventPayload listener, boolean block);

    void setEnabled(boolean visibility);
}
