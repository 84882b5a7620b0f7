package ieV7FkQ_party;

import Brivario.PomeloConnection;

import com.appsflyer.GsonHolder;

/** Sends requests over the current Pomelo connection and hands their answers on. */
public class RequestSender {
    private static RequestSender instance;

    public static RequestSender getInstance() {
        if (instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    /**
     * Sends the request, as JSON, to the route; the answer reaches the callback with its route and JSON body.
     *
     * @return whether the request was sent
     */
    public boolean request(final String route, Object request, final Brivario.ResponseCallback callback) {
        PomeloConnection connection = PomeloClient.getInstance().connection();
        if (connection == null) {
            return false;
        }
        return connection.request(route, GsonHolder.getGson().toJson(request), new QOWSxS5_party.DataListener() {
            @Override
            public void onData(TXm58Rb_party.MessageCodec.Message message) {
                shuZAUt_party.PomeloMessage response = new shuZAUt_party.PomeloMessage();
                response.route = route;
                response.rawJson = message.getBodyJson();
                callback.onResponse(response);
            }
        });
    }
}
