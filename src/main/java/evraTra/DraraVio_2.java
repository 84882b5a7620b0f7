package evraTra;

import P8UCiyb_party.briteRen_2;

import java.util.List;

import evveVel.OoNmyYS_party_2;

public class DraraVio_2 {

    @OoNmyYS_party_2("")
    public Info PCkOE0N_party;

    @OoNmyYS_party_2("")
    public int status;

    @OoNmyYS_party_2("")
    public long id;

    @OoNmyYS_party_2("")
    public List<vellaBex_2> W7uunHL_party;

    public class Info {
        @OoNmyYS_party_2("")
        public String type;

        @OoNmyYS_party_2("")
        public briteRen_2.DraraVio_2 nTEA9Ff_party;
    }

    public class vellaBex_2 {
        @OoNmyYS_party_2("")
        public String HTTnKq4_party;

        @OoNmyYS_party_2("")
        public String rqpe8Z1_party;

        @OoNmyYS_party_2("")
        public String FZVUXwV_party;

        @OoNmyYS_party_2("")
        public String SPbdzdC_party;

        @OoNmyYS_party_2("")
        public int status;

        @OoNmyYS_party_2("")
        public long id;
    }
}
