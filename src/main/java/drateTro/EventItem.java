package drateTro;

class EventItem {

    private long msgId = 0L;

    private int retryCount = 0;

    // client's time
    private int  time = vZBHAWt_party_2.getCurrentTime();

    private String data;

    private HesQawo_party.briteRen_2 listener;

    EventItem(String data, HesQawo_party.briteRen_2 listener) {
        this.data = data;
        this.listener = listener;
    }

    long getMsgId() {
        return msgId;
    }

    void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    int getTime() {
        return time;
    }

    String getData() {
        return data;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    HesQawo_party.briteRen_2 getListener() {
        return listener;
    }
}
