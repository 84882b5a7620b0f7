package evraTra;

import java.util.List;

import evveVel.OoNmyYS_party_2;

public class vellaBex_2 {

    @OoNmyYS_party_2("")
    public List<DraraVio_2> W7uunHL_party;

    @OoNmyYS_party_2("")
    public List<DraraVio_2> extras;

    @OoNmyYS_party_2("")
    public long id;

    @OoNmyYS_party_2("")
    public String token;

    public class DraraVio_2 {
        @OoNmyYS_party_2("")
        public String HTTnKq4_party;

        @OoNmyYS_party_2("")
        public String rqpe8Z1_party;

        @OoNmyYS_party_2("")
        public String FZVUXwV_party;

        @OoNmyYS_party_2("")
        public String SPbdzdC_party;

        @OoNmyYS_party_2("")
        public long id;

        @OoNmyYS_party_2("")
        public long TZxxJqJ_party;
    }
}
