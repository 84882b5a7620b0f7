/*
 * Holds a decoded sync reply: a status and an id, an Info block with a type and purchase data in
 * the shape VerifyPurchaseRequest uses, and a list of Item records. Wire keys come from FieldName
 * annotations.
 */
package evraTra;

import P8UCiyb_party.VerifyPurchaseRequest;

import java.util.List;

import evveVel.FieldName;

public class SyncResponse {

    @FieldName("")
    public Info PCkOE0N_party;

    @FieldName("")
    public int status;

    @FieldName("")
    public long id;

    @FieldName("")
    public List<Item> W7uunHL_party;

    public class Info {
        @FieldName("")
        public String type;

        @FieldName("")
        public VerifyPurchaseRequest.PurchaseData nTEA9Ff_party;
    }

    public class Item {
        @FieldName("")
        public String HTTnKq4_party;

        @FieldName("")
        public String rqpe8Z1_party;

        @FieldName("")
        public String FZVUXwV_party;

        @FieldName("")
        public String SPbdzdC_party;

        /**
         * Each item carries its own status, separate from the status of the reply as a whole.
         */
        @FieldName("")
        public int status;

        @FieldName("")
        public long id;
    }
}
