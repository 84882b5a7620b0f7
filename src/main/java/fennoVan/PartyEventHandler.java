/*
 * Receives pushed messages of one event type from the event bus and passes their raw JSON on
 * according to the message route. One route carries settings, which are parsed and merged into the
 * shared settings holder. Another carries a single party record, which goes to
 * PartyManager.handlePartyUpdate. The shared instance gets messages only after init has subscribed
 * it.
 */
package fennoVan;

import LantaNex.LoginResponse;

import com.appsflyer.GsonHolder;

import org.json.JSONObject;

import DraraVio.XorUtil;

public class PartyEventHandler implements BlZyHkS_party.Subscriber {

    private static PartyEventHandler instance;

    /**
     * Lazily creates one shared instance on the first call and returns it afterwards.
     */
    public static PartyEventHandler getInstance() {
        if (instance == null) {
            instance = new PartyEventHandler();
        }
        return instance;
    }

    public void init() {
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.affk77Y_party);
    }

    @Override
    public void onEvent(BlZyHkS_party.Event type, Object data) {
        try {
            switch (type) {
                case affk77Y_party: {
                    // The payload for this event must be a PomeloMessage; any other type throws
                    // ClassCastException, which the catch below only prints.
                    shuZAUt_party.PomeloMessage resp = (shuZAUt_party.PomeloMessage) data;
                    String command = resp.route;
                    if (command.equals(XorUtil.xorString(new byte[]{}, ""))) {
                        parseAndDispatch(resp.rawJson);
                    } else if (command.equals(XorUtil.xorString(new byte[]{}, ""))) {
                        forwardToManager(resp.rawJson);
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseAndDispatch(String respStr) {
        try {
            // The same string is parsed twice, once by Gson into the typed settings and once by
            // JSONObject into the raw tree, and merge receives both; malformed JSON fails here and
            // is only printed.
            LoginResponse.Settings resp = GsonHolder.getGson().fromJson(respStr, LoginResponse.Settings.class);
            braveDor.SettingsHolder.getInstance().merge(resp, new JSONObject(respStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forwardToManager(String jsonStr) {
        PartyManager.getInstance().handlePartyUpdate(jsonStr);
    }
}
