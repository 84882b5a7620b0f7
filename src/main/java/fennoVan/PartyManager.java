/*
 * Requests party data from the server and turns each reply into JSON callbacks on the shared
 * CallbackManager. fetchParties loads members and caches them by id. fetchPartyList and
 * handlePartyUpdate convert party records through fillPartyInfo. The two requestPartyAction
 * overloads send an action and report its status, taking the type label from the member cache.
 * Only fetchParties replies fill that cache, so an action answered before any such reply reports
 * the default type.
 */
package fennoVan;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import DraraVio.XorUtil;
import zaltaRix.PartyMembersResponse;

public class PartyManager implements BlZyHkS_party.Subscriber {

    private static PartyManager instance;
    public final String TAG = XorUtil.xorString(new byte[]{}, "");

    //成员变量
    private Map<Integer, LantaNex.Catalog.Section> membersById;

    public static PartyManager getInstance() {
        if (instance == null) {
            instance = new PartyManager();
        }
        return instance;
    }

    private PartyManager() {
        this.membersById = new HashMap<>();
    }

    public void init() {
    }

    private void handlePartyList(String jsonStr) {
        LantaNex.Catalog listResp = GsonHolder.getGson().fromJson(jsonStr, LantaNex.Catalog.class);
        // A nonzero result code means failure: the message is logged, and neither the cache nor
        // the callback changes.
        if (listResp.I6CMfWo_party != 0) {
            Log.e(TAG, listResp.message);
            return;
        }
        if (listResp.data == null)
            return;

        List<LantaNex.Catalog.Section> members = listResp.data.lbRuNqf_party;
        // A null list keeps the previous cache. Otherwise the cache is cleared first, so ids
        // missing from the new reply drop out. If two sections share an id, both reach the
        // callback, but the later one wins in the map.
        if (null != members) {
            List<PartyMembersResponse.PartyMembers> fbUsers = new ArrayList<PartyMembersResponse.PartyMembers>();
            membersById.clear();
            for (int i = 0; i < members.size(); i++) {
                PartyMembersResponse.PartyMembers user = new PartyMembersResponse.PartyMembers();
                user.id = members.get(i).id;
                user.zvokSoN_party = members.get(i).srPNWnB_party;
                user.mdH9DeA_party = members.get(i).DDH2RlM_party;
                fbUsers.add(user);
                membersById.put(members.get(i).id, members.get(i));
            }
            veldeTra.CallbackManager.getInstance().onPartyMembers(GsonHolder.getGson().toJson(fbUsers));
        }
    }

    private void sendStatus(int id, String respStr, String type) {

        LantaNex.Blocks resp = GsonHolder.getGson().fromJson(respStr, LantaNex.Blocks.class);
        zaltaRix.PartyActionResponse.Status status = new zaltaRix.PartyActionResponse.Status();

        status.status = (int) resp.I6CMfWo_party;
        status.type = type;
        status.R1YRekv_party = id;
        // The error text is attached only on failure, so a success status carries just code, type
        // and id.
        if (status.status != 0) {
            status.YmGuWQC_party = resp.message;
        }
        veldeTra.CallbackManager.getInstance().onPartyActionStatus(GsonHolder.getGson().toJson(status));
    }

    private void fillPartyInfo(LantaNex.Records.Record party_info, zaltaRix.PartyListResponse.Party lua_party) {
        lua_party.id = party_info.id;
        if (null != party_info.JVWMNAG_party) {
            lua_party.R1YRekv_party = party_info.JVWMNAG_party.id;
            lua_party.type = getPartyType(party_info.JVWMNAG_party);
        }

        lua_party.pFtRHGi_party = party_info.pFtRHGi_party;
        lua_party.lf765v4_party = party_info.lf765v4_party;
        // Status 3 and status 4 each get their own label, and every other status gets the default
        // label.
        if (party_info.status == 3) {
            lua_party.UVVDmPG_party = XorUtil.xorString(new byte[]{}, "");
        } else if (party_info.status == 4) {
            lua_party.UVVDmPG_party = XorUtil.xorString(new byte[]{}, "");
        } else {
            lua_party.UVVDmPG_party = XorUtil.xorString(new byte[]{}, "");
        }

        // Only a non-empty value is copied; otherwise the field keeps whatever a new Party holds.
        if (party_info.EEZCTZG_party != null && !TextUtils.isEmpty(party_info.EEZCTZG_party.fcTNE3c_party)) {
            lua_party.fcTNE3c_party = party_info.EEZCTZG_party.fcTNE3c_party;
        }
    }

    private void parseAndForwardParties(String jsonStr) {

        LantaNex.Records resp = GsonHolder.getGson().fromJson(jsonStr, LantaNex.Records.class);
        if (resp.I6CMfWo_party != 0) {
            Log.e(TAG, resp.message);
            return;
        }
        if (resp.data == null)
            return;

        List<LantaNex.Records.Record> party_infos = resp.data;
        // An empty or null list sends a fixed string to onPartyList rather than a serialized empty
        // array.
        if (null != party_infos && party_infos.size() > 0) {
            List<zaltaRix.PartyListResponse.Party> fbParty_infos = new LinkedList<>();
            for (int i = 0; i < party_infos.size(); i++) {
                LantaNex.Records.Record party_info = party_infos.get(i);
                zaltaRix.PartyListResponse.Party fbParty_info = new zaltaRix.PartyListResponse.Party();
                fillPartyInfo(party_info, fbParty_info);
                fbParty_infos.add(fbParty_info);
            }
            veldeTra.CallbackManager.getInstance().onPartyList(GsonHolder.getGson().toJson(fbParty_infos));
        } else {
            veldeTra.CallbackManager.getInstance().onPartyList(XorUtil.xorString(new byte[]{}, ""));
        }

    }

    /**
     * Maps type 1, 2 and 4 to their labels. Any other type, or a null section such as a cache
     * miss, gives the default label.
     */
    private String getPartyType(LantaNex.Catalog.Section partyMember) {
        String type = XorUtil.xorString(new byte[]{}, "");
        if (null != partyMember) {
            if (partyMember.type == 1) {
                type = XorUtil.xorString(new byte[]{}, "");
            } else if (partyMember.type == 2) {
                type = XorUtil.xorString(new byte[]{}, "");
            } else if (partyMember.type == 4) {
                type = XorUtil.xorString(new byte[]{}, "");
            }
        }

        return type;
    }

    public void handlePartyUpdate(String jsonStr) {
        try {
            // Converts one pushed record. Malformed JSON, or a null record from Gson on empty
            // input, throws inside the try and is only printed, so no callback fires.
            LantaNex.Records.Record partyInfo = GsonHolder.getGson().fromJson(jsonStr, LantaNex.Records.Record.class);

            zaltaRix.PartyListResponse.Party fbPartyInfo = new zaltaRix.PartyListResponse.Party();
            fillPartyInfo(partyInfo, fbPartyInfo);

            veldeTra.CallbackManager.getInstance().onPartyUpdated(GsonHolder.getGson().toJson(fbPartyInfo));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // PUBLIC PARTY FUNCTIONS
    public void fetchParties(List<Integer> ids) {

        // Requests one field for the given ids; the reply rebuilds the member cache through
        // handlePartyList.
        P8UCiyb_party.QueryRequest request = new P8UCiyb_party.QueryRequest();
        List<String> fields = new LinkedList<>();
        fields.add(XorUtil.xorString(new byte[]{}, ""));
        request.m3W0u4K_party = fields;
        request.ids = ids;
        ieV7FkQ_party.RequestSender.getInstance().request(XorUtil.xorString(new byte[]{}, ""), request, new Brivario.ResponseCallback() {
            @Override
            public void onResponse(shuZAUt_party.PomeloMessage resp) {
                // A reply with an empty body is dropped, so no callback fires for it.
                if (!TextUtils.isEmpty(resp.rawJson)) {
                    handlePartyList(resp.rawJson);
                }
            }
        });
    }

    public void requestPartyAction(int partyId, Map<String, String> action) {

        P8UCiyb_party.PartyActionRequest request = new P8UCiyb_party.PartyActionRequest();
        request.uWvGxfw_party = partyId;
        request.srQx9Jr_party = action;
        request.H47Cyup_party = XorUtil.xorString(new byte[]{}, "");
        ieV7FkQ_party.RequestSender.getInstance().request(XorUtil.xorString(new byte[]{}, ""), request, new Brivario.ResponseCallback() {
            @Override
            public void onResponse(shuZAUt_party.PomeloMessage resp) {
                if (!TextUtils.isEmpty(resp.rawJson)) {
                    // partyId is captured by the callback, and the type is looked up when the
                    // reply arrives, not when the request is sent, so a cache refresh in between
                    // changes the reported type.
                    sendStatus(partyId, resp.rawJson, getPartyType(membersById.get(partyId)));
                }
            }
        });
    }

    /**
     * Wraps a single action string into a one-entry map under a fixed key. A null or empty action
     * is replaced by a default before the request is sent.
     */
    public void requestPartyAction(int partyId, String action) {
        Map<String, String> actions = new HashMap<>();
        String tmpAction = action;
        if (TextUtils.isEmpty(tmpAction)) {
            tmpAction = XorUtil.xorString(new byte[]{}, "");
        }

        actions.put(XorUtil.xorString(new byte[]{}, ""), tmpAction);

        P8UCiyb_party.PartyActionRequest request = new P8UCiyb_party.PartyActionRequest();
        request.uWvGxfw_party = partyId;
        request.srQx9Jr_party = actions;
        request.H47Cyup_party = XorUtil.xorString(new byte[]{}, "");
        ieV7FkQ_party.RequestSender.getInstance().request(XorUtil.xorString(new byte[]{}, ""), request, new Brivario.ResponseCallback() {
            @Override
            public void onResponse(shuZAUt_party.PomeloMessage resp) {
                if (!TextUtils.isEmpty(resp.rawJson)) {
                    sendStatus(partyId, resp.rawJson, getPartyType(membersById.get(partyId)));
                }
            }
        });
    }

    public void fetchPartyList() {

        // Sends a query with no fields or ids set; the reply is converted by
        // parseAndForwardParties.
        P8UCiyb_party.QueryRequest request = new P8UCiyb_party.QueryRequest();

        ieV7FkQ_party.RequestSender.getInstance().request(XorUtil.xorString(new byte[]{}, ""), request, new Brivario.ResponseCallback() {
            @Override
            public void onResponse(shuZAUt_party.PomeloMessage resp) {
                if (!TextUtils.isEmpty(resp.rawJson)) {
                    parseAndForwardParties(resp.rawJson);
                }
            }
        });

    }

    /**
     * The payload is ignored; any change triggers a full list refresh.
     */
    public void onPartyChanged(String jsonStr) {
        fetchPartyList();
    }

    public void onPartyEvent(String jsonStr) {
    }

    @Override
    public void onEvent(BlZyHkS_party.Event type, Object data) {

    }
}
