package drateTro;

public interface v8ExF6e_party_2 {
    public void hK3C26a_party();

    public void onResume();

    void veldeTra();

    void onPause();

    void xN14XCC_party();

    // 发送一个事件
    void DraraVio(String event, HesQawo_party.briteRen_2 listener, boolean block);

    void briteRen(boolean visibility);
}
