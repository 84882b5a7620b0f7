package evraTra;

import P8UCiyb_party.briteRen_2;

import java.util.List;

import evveVel.OoNmyYS_party_2;

public class Attribution {

    @OoNmyYS_party_2("")
    public Info info;

    @OoNmyYS_party_2("")
    public int status;

    @OoNmyYS_party_2("")
    public long id;

    @OoNmyYS_party_2("")
    public List<Item> items;

    public class Info {
        @OoNmyYS_party_2("")
        public String type;

        @OoNmyYS_party_2("")
        public briteRen_2.DraraVio_2 device;
    }

    public class Item {
        @OoNmyYS_party_2("")
        public String type;

        @OoNmyYS_party_2("")
        public String title;

        @OoNmyYS_party_2("")
        public String url;

        @OoNmyYS_party_2("")
        public String token;

        @OoNmyYS_party_2("")
        public int status;

        @OoNmyYS_party_2("")
        public long id;
    }
}
