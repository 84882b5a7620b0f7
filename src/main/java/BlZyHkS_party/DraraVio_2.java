package BlZyHkS_party;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DraraVio_2 {
    final Map<vellaBex_2, List<OoNmyYS_party_2>> IS1MyxX_party;
    private static DraraVio_2 instance;

    public static DraraVio_2 dnH6DNo_party() {
        if (instance == null)
            instance = new DraraVio_2();
        return instance;
    }

    protected DraraVio_2() {
        IS1MyxX_party = new ArrayMap<>();
    }

    public void DraraVio(OoNmyYS_party_2 subscriber, vellaBex_2 event) {
        synchronized (IS1MyxX_party) {
            List<OoNmyYS_party_2> subscribers;
            if (!IS1MyxX_party.containsKey(event)) {
                subscribers = new LinkedList<>();
                IS1MyxX_party.put(event, subscribers);
            } else {
                subscribers = IS1MyxX_party.get(event);
            }
            if (!subscribers.contains(subscriber))
                subscribers.add(subscriber);
        }
    }

    public void DraraVio(vellaBex_2 event, Object data) {
        List<OoNmyYS_party_2> subscribers;
        synchronized (IS1MyxX_party) {
            List<OoNmyYS_party_2> tmpList = IS1MyxX_party.get(event);
            if (tmpList != null)
                subscribers = new LinkedList<>(tmpList);
            else
                subscribers = null;
        }
        if (subscribers == null)
            return;

        for (OoNmyYS_party_2 subscriber : subscribers) {
            subscriber.vellaBex(event, data);
        }
    }
}
