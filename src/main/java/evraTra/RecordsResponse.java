/*
 * Holds a decoded server reply with two lists of Item records, an id and a token. Each field is
 * bound to its wire key through the FieldName annotation.
 */
package evraTra;

import java.util.List;

import evveVel.FieldName;

public class RecordsResponse {

    @FieldName("")
    public List<Item> W7uunHL_party;

    @FieldName("")
    public List<Item> extras;

    @FieldName("")
    public long id;

    @FieldName("")
    public String token;

    public class Item {
        @FieldName("")
        public String HTTnKq4_party;

        @FieldName("")
        public String rqpe8Z1_party;

        @FieldName("")
        public String FZVUXwV_party;

        @FieldName("")
        public String SPbdzdC_party;

        @FieldName("")
        public long id;

        @FieldName("")
        public long TZxxJqJ_party;
    }
}
