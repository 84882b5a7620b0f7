package evraTra;

import P8UCiyb_party.briteRen_2;

import java.util.List;

import evveVel.FieldName;

public class DraraVio_2 {

    @FieldName("")
    public Info PCkOE0N_party;

    @FieldName("")
    public int status;

    @FieldName("")
    public long id;

    @FieldName("")
    public List<vellaBex_2> W7uunHL_party;

    public class Info {
        @FieldName("")
        public String type;

        @FieldName("")
        public briteRen_2.DraraVio_2 nTEA9Ff_party;
    }

    public class vellaBex_2 {
        @FieldName("")
        public String HTTnKq4_party;

        @FieldName("")
        public String rqpe8Z1_party;

        @FieldName("")
        public String FZVUXwV_party;

        @FieldName("")
        public String SPbdzdC_party;

        @FieldName("")
        public int status;

        @FieldName("")
        public long id;
    }
}
