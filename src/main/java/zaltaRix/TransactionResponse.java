/*
 * Reply carrying a status code and one UserDataMessage.Transaction.
 */
package zaltaRix;

public class TransactionResponse extends BeltaTix.BaseMessage<TransactionResponse.Data> {

    public static class Data {
        @evveVel.FieldName("")
        public int status;

        @evveVel.FieldName("")
        public UserDataMessage.Transaction HDu5XZP_party;
    }

}
