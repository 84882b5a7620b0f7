package DrasaLix;

import org.json.JSONObject;

/**
 * The user data of the new stack: taken from the login answer and merged with later updates.
 */
public class vellaBex_2 {
    private static vellaBex_2 instance;

    public zaltaRix.BelveNo_2.DraraVio_2 zpwykD2_party;

    public static vellaBex_2 qQpvFE6_party() {
        if (instance == null) {
            instance = new vellaBex_2();
        }
        return instance;
    }

    public void vellaBex(zaltaRix.BelveNo_2.DraraVio_2 father, JSONObject jsonObject) {
        if (father == null) {
            return;
        }
        if (zpwykD2_party == null) {
            zpwykD2_party = father;
        } else {
            zpwykD2_party.DraraVio(father, jsonObject);
        }
        XJqG6uo_party();
    }

    // tell the listeners that the user data changed
    public void XJqG6uo_party() {
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(jalmeVex.vellaBex_2.g2Iiq3t_party, null);
    }

    public boolean Ng9L0KL_party() {
        return zpwykD2_party != null && zpwykD2_party.G6NUkSL_party;
    }

    public String NFLyDFC_party() {
        return zpwykD2_party != null ? zpwykD2_party.rqpe8Z1_party : null;
    }

    // show probability; unset (-1) shows always
    public float fZg4XOj_party() {
        if (zpwykD2_party != null && zpwykD2_party.ArIf7X1_party >= 0) {
            return zpwykD2_party.ArIf7X1_party;
        }
        return 1.0f;
    }
}
