package drateTro;

class sofIQ2z_party_2 {

    private long msgId = 0L;

    private int retryCount = 0;

    // client's time
    private int  time = vZBHAWt_party_2.getCurrentTime();

    private String data;

    private HesQawo_party.briteRen_2 listener;

    sofIQ2z_party_2(String data, HesQawo_party.briteRen_2 listener) {
        this.data = data;
        this.listener = listener;
    }

    long vkblnXb_party() {
        return msgId;
    }

    void DraraVio(long msgId) {
        this.msgId = msgId;
    }

    int XhKQ6rp_party() {
        return time;
    }

    String V59h2Sk_party() {
        return data;
    }

    public int ovr89Pc_party() {
        return retryCount;
    }

    public void BelveNo(int retryCount) {
        this.retryCount = retryCount;
    }

    HesQawo_party.briteRen_2 K3bMqet_party() {
        return listener;
    }
}
