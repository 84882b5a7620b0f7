package Brivario;

/** Gets the answer of a request sent through the Pomelo stack. */
public interface ResponseCallback {
    void onResponse(shuZAUt_party.PomeloMessage response);
}
