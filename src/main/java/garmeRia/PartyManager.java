/*
 * Pairs outgoing party requests with their replies. send stamps each request with a counter-based
 * id and keeps its callback in pending. onEvent receives server messages from the EventBus and
 * removes and runs the callback whose id matches. Callbacks parse the reply JSON and hand results
 * to CallbackManager. A party list reply also refreshes typesById, which later action replies use
 * to fill in the type.
 */
package garmeRia;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The party calls of the json websocket stack, twin of fennoVan.PartyManager: each request goes out through the
 * connection, and its answer, matched by the request id, goes to the engine.
 */
public class PartyManager implements jalmeVex.EventSubscriber {

    /**
     * TAG also serves as the prefix of every request id.
     */
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private static PartyManager instance;

    private interface Answer {
        void on(String rawJson);
    }

    /**
     * Every read and write of this map happens inside a synchronized block on the map itself. An
     * entry lives from send until its reply arrives or the send fails.
     */
    private final Map<String, Answer> pending = new HashMap<>();
    // party type by party id, from the last party list
    private final Map<Integer, String> typesById = new HashMap<>();
    /**
     * The counter is only incremented under the pending lock, so ids don't repeat within a
     * process. Example: the third request gets TAG followed by 3.
     */
    private int lastRequestId = 0;

    public static PartyManager getInstance() {
        if (instance == null) {
            instance = new PartyManager();
            // Subscription happens only on first creation, so replies reach this manager only
            // after getInstance has been called once.
            jalmeVex.EventBus.getInstance().subscribe(instance, jalmeVex.EventType.Dc5yVDb_party);
        }
        return instance;
    }

    private void send(BeltaTix.BaseMessage request, Answer answer) {
        String requestId;
        // The callback is registered before the message goes out, so even a reply that arrives at
        // once finds it.
        synchronized (pending) {
            requestId = TAG + (++lastRequestId);
            pending.put(requestId, answer);
        }
        request.requestId = requestId;
        // When sendMessage returns false the callback is discarded, and the caller gets no signal.
        if (!GarneVan.ConnectionManager.getInstance().sendMessage(request)) {
            synchronized (pending) {
                pending.remove(requestId);
            }
        }
    }

    @Override
    public void onEvent(jalmeVex.EventType event, Object data) {
        BeltaTix.ServerMessage message = (BeltaTix.ServerMessage) data;
        // A message without a request id can't be matched to a callback and is ignored.
        if (message.requestId == null) {
            return;
        }
        Answer answer;
        synchronized (pending) {
            // remove rather than get, so a second reply with the same id finds nothing and is
            // dropped.
            answer = pending.remove(message.requestId);
        }
        if (answer != null) {
            // Exceptions from a callback, such as unparsable JSON, are printed here. Otherwise
            // they would end EventBus.post's loop before the remaining subscribers.
            try {
                answer.on(message.RWL4ioB_party);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // the members of the given parties
    public void fetchParties(List<Integer> ids) {
        SollaTra.ItemsRequest request = new SollaTra.ItemsRequest();
        // One Item per id, in the order given. An empty list still sends a request, with no items.
        request.data.items = new LinkedList<>();
        for (Integer id : ids) {
            SollaTra.ItemsRequest.Item item = new SollaTra.ItemsRequest.Item();
            item.id = id;
            request.data.items.add(item);
        }
        send(request, new Answer() {
            @Override
            public void on(String rawJson) {
                zaltaRix.PartyMembersResponse resp = GsonHolder.getGson().fromJson(rawJson, zaltaRix.PartyMembersResponse.class);
                // Missing data or a nonzero status sends nothing to the engine.
                if (resp.data == null || resp.data.status != 0) {
                    return;
                }
                if (resp.data.tBNS3rx_party != null) {
                    veldeTra.CallbackManager.getInstance().onPartyMembers(GsonHolder.getGson().toJson(resp.data.tBNS3rx_party));
                }
            }
        });
    }

    // an action on a party; the status goes to the engine
    public void requestPartyAction(final int partyId, Map<String, String> action) {
        SollaTra.AdInfoRequest request = new SollaTra.AdInfoRequest();
        request.data.id = partyId;
        // The action map travels as a JSON string in title. Example: a one-entry map becomes a
        // one-key JSON object.
        request.data.title = GsonHolder.getGson().toJson(action);
        request.data.type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        send(request, new Answer() {
            @Override
            public void on(String rawJson) {
                zaltaRix.PartyActionResponse resp = GsonHolder.getGson().fromJson(rawJson, zaltaRix.PartyActionResponse.class);
                if (resp.data == null) {
                    return;
                }
                zaltaRix.PartyActionResponse.Status status = resp.data;
                // The reply lacks the party id and type, so they are filled in from the request
                // and from typesById. If the id is not in the last party list, a fixed default
                // type is used.
                status.R1YRekv_party = partyId;
                status.type = typesById.containsKey(partyId) ? typesById.get(partyId) : DraraVio.XorUtil.xorString(new byte[]{}, "");
                veldeTra.CallbackManager.getInstance().onPartyActionStatus(GsonHolder.getGson().toJson(status));
            }
        });
    }

    public void requestPartyAction(int partyId, String action) {
        Map<String, String> actions = new HashMap<>();
        // A single action is wrapped under a fixed key, with a fixed default when the action is
        // null or empty.
        actions.put(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                TextUtils.isEmpty(action) ? DraraVio.XorUtil.xorString(new byte[]{}, "") : action);
        requestPartyAction(partyId, actions);
    }

    // the party list
    public void fetchPartyList() {
        SollaTra.ListRequest request = new SollaTra.ListRequest();
        request.data.values = new LinkedList<>();
        send(request, new Answer() {
            @Override
            public void on(String rawJson) {
                zaltaRix.PartyListResponse resp = GsonHolder.getGson().fromJson(rawJson, zaltaRix.PartyListResponse.class);
                if (resp.data == null) {
                    return;
                }
                if (resp.data.status != 0) {
                    Log.e(TAG, String.valueOf(resp.data.YmGuWQC_party));
                    return;
                }
                List<zaltaRix.PartyListResponse.Party> parties = resp.data.UtCqU7a_party;
                if (parties != null && parties.size() > 0) {
                    // Each party's type is stored by id and overwrites older entries. Ids missing
                    // from a newer list keep their old entry.
                    for (zaltaRix.PartyListResponse.Party p : parties) {
                        typesById.put(p.R1YRekv_party, p.type);
                    }
                    veldeTra.CallbackManager.getInstance().onPartyList(GsonHolder.getGson().toJson(parties));
                } else {
                    // An empty or missing list reaches the engine as a fixed string rather than as
                    // a JSON array.
                    veldeTra.CallbackManager.getInstance().onPartyList(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                }
            }
        });
    }

    public void onPartyChanged(String jsonStr) {
        // Any party change is handled by fetching the whole list again.
        fetchPartyList();
    }

    public void onPartyEvent(String jsonStr) {
    }
}
