package ieV7FkQ_party;

import Brivario.PomeloConnection;

import com.appsflyer.GsonHolder;

/** Sends requests over the current Pomelo connection and hands their answers on. */
public class DraraVio_2 {
    private static DraraVio_2 instance;

    public static DraraVio_2 iuMNafu_party() {
        if (instance == null) {
            instance = new DraraVio_2();
        }
        return instance;
    }

    /**
     * Sends the request, as JSON, to the route; the answer reaches the callback with its route and JSON body.
     *
     * @return whether the request was sent
     */
    public boolean DraraVio(final String route, Object request, final Brivario.vellaBex_2 callback) {
        PomeloConnection connection = vellaBex_2.uCkxpsa_party().connection();
        if (connection == null) {
            return false;
        }
        return connection.request(route, GsonHolder.getGson().toJson(request), new QOWSxS5_party.OoNmyYS_party_2() {
            @Override
            public void DraraVio(TXm58Rb_party.DraraVio_2.DraraVio_3 message) {
                shuZAUt_party.vellaBex_2 response = new shuZAUt_party.vellaBex_2();
                response.gMQGU2q_party = route;
                response.RWL4ioB_party = message.SHTSQiw_party();
                callback.DraraVio(response);
            }
        });
    }
}
