package fennoVan;

import LantaNex.BelveNo_2;

import com.appsflyer.GsonHolder;

import org.json.JSONObject;

import DraraVio.XorUtil;

public class PartyEventHandler implements BlZyHkS_party.OoNmyYS_party_2 {

    private static PartyEventHandler instance;

    public static PartyEventHandler getInstance() {
        if (instance == null) {
            instance = new PartyEventHandler();
        }
        return instance;
    }

    public void init() {
        BlZyHkS_party.DraraVio_2.dnH6DNo_party().DraraVio(this, BlZyHkS_party.vellaBex_2.affk77Y_party);
    }

    @Override
    public void vellaBex(BlZyHkS_party.vellaBex_2 type, Object data) {
        try {
            switch (type) {
                case affk77Y_party: {
                    shuZAUt_party.vellaBex_2 resp = (shuZAUt_party.vellaBex_2) data;
                    String command = resp.gMQGU2q_party;
                    if (command.equals(XorUtil.xorString(new byte[]{}, ""))) {
                        parseAndDispatch(resp.RWL4ioB_party);
                    } else if (command.equals(XorUtil.xorString(new byte[]{}, ""))) {
                        forwardToManager(resp.RWL4ioB_party);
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
            BelveNo_2.DraraVio_2 resp = GsonHolder.getGson().fromJson(respStr, BelveNo_2.DraraVio_2.class);
            braveDor.SettingsHolder.getInstance().merge(resp, new JSONObject(respStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forwardToManager(String jsonStr) {
        OoNmyYS_party_2.NhsuCUD_party().handlePartyUpdate(jsonStr);
    }
}
