/*
 * Holds one queued event: its data string, its payload, the client time taken at construction and
 * a retry count, plus a message ID that EventReporter assigns.
 */
package drateTro;

class EventItem {

    /**
     * 0 means no ID yet; EventReporter.buildPayload numbers it and send resets it to 0 after a -1
     * reply.
     */
    private long msgId = 0L;

    private int retryCount = 0;

    // client's time
    private int  time = StatsUtils.getCurrentTime();

    private String data;

    private HesQawo_party.EventPayload payload;

    EventItem(String data, HesQawo_party.EventPayload listener) {
        this.data = data;
        this.payload = listener;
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

    HesQawo_party.EventPayload getPayload() {
        return payload;
    }
}
