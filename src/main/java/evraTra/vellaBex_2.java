package evraTra;

import java.util.List;

import evveVel.FieldName;

public class vellaBex_2 {

    @FieldName("")
    public List<DraraVio_2> W7uunHL_party;

    @FieldName("")
    public List<DraraVio_2> extras;

    @FieldName("")
    public long id;

    @FieldName("")
    public String token;

    public class DraraVio_2 {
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
