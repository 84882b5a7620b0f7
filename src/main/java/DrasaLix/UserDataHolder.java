package DrasaLix;

import org.json.JSONObject;

/**
 * The user data of the new stack: taken from the login answer and merged with later updates.
 */
public class UserDataHolder {
    private static UserDataHolder instance;

    public zaltaRix.UserDataMessage.UserData userData;

    public static UserDataHolder getInstance() {
        if (instance == null) {
            instance = new UserDataHolder();
        }
        return instance;
    }

    public void merge(zaltaRix.UserDataMessage.UserData father, JSONObject jsonObject) {
        if (father == null) {
            return;
        }
        if (userData == null) {
            userData = father;
        } else {
            userData.merge(father, jsonObject);
        }
        refresh();
    }

    // tell the listeners that the user data changed
    public void refresh() {
        jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.g2Iiq3t_party, null);
    }

    public boolean Ng9L0KL_party() {
        return userData != null && userData.G6NUkSL_party;
    }

    public String getStoreId() {
        return userData != null ? userData.rqpe8Z1_party : null;
    }

    // show probability; unset (-1) shows always
    public float getInterstitialProbability() {
        if (userData != null && userData.ArIf7X1_party >= 0) {
            return userData.ArIf7X1_party;
        }
        return 1.0f;
    }
}
