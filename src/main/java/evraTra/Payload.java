package evraTra;

import java.util.List;

import evveVel.OoNmyYS_party_2;

public class Payload {

    @OoNmyYS_party_2("")
    public List<Item> items;

    @OoNmyYS_party_2("")
    public List<Item> extras;

    @OoNmyYS_party_2("")
    public long id;

    @OoNmyYS_party_2("")
    public String token;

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
        public long id;

        @OoNmyYS_party_2("")
        public long timestamp;
    }
}
