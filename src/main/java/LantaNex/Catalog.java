package LantaNex;

import java.util.List;

public class Catalog extends shuZAUt_party.OoNmyYS_party_2<Catalog.Page> {

    public class Header {

        @evveVel.OoNmyYS_party_2("")
        public String label;

    }

    public class Link {

        @evveVel.OoNmyYS_party_2("")
        public long id;

        @evveVel.OoNmyYS_party_2("")
        public Header header;

    }

    public class Rating {

        @evveVel.OoNmyYS_party_2("")
        public String type;

        @evveVel.OoNmyYS_party_2("")
        public float ratio;

    }

    public class Info {

        @evveVel.OoNmyYS_party_2("")
        public String name;

        @evveVel.OoNmyYS_party_2("")
        public String description;

        @evveVel.OoNmyYS_party_2("")
        public String code;

    }

    public class Counter {

        @evveVel.OoNmyYS_party_2("")
        public int count;

        @evveVel.OoNmyYS_party_2("")
        public long timestamp;

    }

    public class Section {

        @evveVel.OoNmyYS_party_2("")
        public int id;

        @evveVel.OoNmyYS_party_2("")
        public String title;

        @evveVel.OoNmyYS_party_2("")
        public List<zaltaRix.vZBHAWt_party_2.vellaBex_2> links;

        @evveVel.OoNmyYS_party_2("")
        public int category;

        @evveVel.OoNmyYS_party_2("")
        public zaltaRix.DraraVio_2.syta79t_party_2 kind;

        @evveVel.OoNmyYS_party_2("")
        public List<Rating> ratings;

        @evveVel.OoNmyYS_party_2("")
        public float score;

    }

    public class Page {

        @evveVel.OoNmyYS_party_2("")
        public List<Section> sections;

        @evveVel.OoNmyYS_party_2("")
        public List<Link> featured;

        @evveVel.OoNmyYS_party_2("")
        public List<Link> recent;

    }
}
