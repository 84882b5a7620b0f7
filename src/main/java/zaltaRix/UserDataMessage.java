/*
 * Carries a user's data as a UserData payload and defines Transaction records. UserData.merge
 * folds another UserData into this one field by field, using sentinel defaults to tell an unset
 * value from a real one, and can take its boolean flag from a JSON object instead. Transaction
 * equality depends only on id, and isValid checks an expiry time in seconds against
 * garmeRia.ServerClock.
 */
package zaltaRix;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataMessage extends BeltaTix.BaseMessage<UserDataMessage.Data> {

    public static class UserData {

        /**
         * Integer.MIN_VALUE marks this field as unset; merge copies the other value only when it
         * differs from this sentinel.
         */
        @evveVel.FieldName("")
        public int Bl1mr1f_party = Integer.MIN_VALUE;

        /**
         * 0.0 serves as the unset marker here, so merge can never copy a real value of 0.0 into
         * this field.
         */
        @evveVel.FieldName("")
        public float DjFpLBo_party = 0.0f;

        /**
         * -1 marks unset. merge copies any value of 0 or more, so 0 counts as a real value here,
         * unlike the field above.
         */
        @evveVel.FieldName("")
        public float ArIf7X1_party = -1.0f;

        @evveVel.FieldName("")
        public String rqpe8Z1_party;
        @evveVel.FieldName("")
        public boolean G6NUkSL_party;
        @evveVel.FieldName("")
        public List<Transaction> D98z1ci_party;

        /**
         * Takes over the values that are set in the given config; the flag is read
         * from the JSON object when one is given.
         */
        public void merge(UserData father, JSONObject jsonObject) {
            // The list is taken by reference, so both objects share it afterwards.
            if (father.D98z1ci_party != null) {
                D98z1ci_party = father.D98z1ci_party;
            }
            if (father.Bl1mr1f_party != Integer.MIN_VALUE) {
                Bl1mr1f_party = father.Bl1mr1f_party;
            }
            if (father.DjFpLBo_party != 0.0f) {
                DjFpLBo_party = father.DjFpLBo_party;
            }

            // With a JSON object, the flag comes only from that object and father's value is
            // ignored. If the key is missing or not readable as a boolean, getBoolean throws, the
            // stack trace is printed, and the flag keeps its value.
            if (jsonObject != null) {
                try {
                    boolean jsub = jsonObject.getBoolean(DraraVio.XorUtil.xorString(new byte[] {  }, ""));
                    if (jsub != G6NUkSL_party) {
                        G6NUkSL_party = jsub;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!G6NUkSL_party) {
                if (father.G6NUkSL_party != G6NUkSL_party) {
                    G6NUkSL_party = father.G6NUkSL_party;
                }
            }

            if (father.ArIf7X1_party >= 0) {
                ArIf7X1_party = father.ArIf7X1_party;
            }
        }

    }

    /**
     * Inner class, so each instance belongs to an enclosing UserDataMessage.
     */
    public class Transaction {
        @evveVel.FieldName("")
        public String id;
        @evveVel.FieldName("")
        public String rqpe8Z1_party;
        @evveVel.FieldName("")
        public String name;
        @evveVel.FieldName("")
        public int kM43pj9_party;
        @evveVel.FieldName("")
        public int count;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing getClass rejects subclasses, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Transaction other = (Transaction) o;

            // TextUtils.equals treats two null ids as equal. hashCode returns 0 for both, which
            // keeps the two methods consistent.
            return TextUtils.equals(other.id, id);

        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        // A time of 0 never expires; otherwise it is compared in seconds against the current time.
        public boolean isValid() {
            boolean isResTimeValid = true;
            if (kM43pj9_party != 0) {
                // The 1000L factor makes the product a long, so large second values do not
                // overflow int, and getServerTime is compared as milliseconds. For example, 100
                // stays valid while the server time is below 100000.
                isResTimeValid = kM43pj9_party * 1000L > garmeRia.ServerClock.getInstance().getServerTime();
            }
            return isResTimeValid;
        }


    }


    /**
     * Non-static, so it needs an enclosing UserDataMessage; it holds the single UserData the
     * message carries.
     */
    public class Data {
        @evveVel.FieldName("")
        public UserData zpwykD2_party;
    }

}
