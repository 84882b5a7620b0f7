package drateTro;

public interface AppStateListener {
    public void onStart();

    public void onResume();

    void onDestroy();

    void onPause();

    void onStop();

    // 发送一个事件
    void onEvent(String event, HesQawo_party.briteRen_2 listener, boolean block);

    void onVisibilityChanged(boolean visibility);
}
