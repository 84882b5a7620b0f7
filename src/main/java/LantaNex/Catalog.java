/*
 * Describes a catalog response as a PomeloResponse carrying a Page, which holds a list of Sections
 * and two lists of Links. Each Link has an id and a Header, and each Section combines zaltaRix
 * member and config types with a list of Ratings and a score. Every field is tagged with
 * evveVel.FieldName.
 */
package LantaNex;

import java.util.List;

public class Catalog extends shuZAUt_party.PomeloResponse<Catalog.Page> {

    /**
     * These are inner (non-static) classes, so each instance is tied to an enclosing Catalog
     * instance.
     */
    public class Header {

        @evveVel.FieldName("")
        public String HTTnKq4_party;

    }

    public class Link {

        @evveVel.FieldName("")
        public long id;

        @evveVel.FieldName("")
        public Header CTthbwq_party;

    }

    public class Rating {

        @evveVel.FieldName("")
        public String type;

        @evveVel.FieldName("")
        public float ratio;

    }

    public class Info {

        @evveVel.FieldName("")
        public String name;

        @evveVel.FieldName("")
        public String description;

        @evveVel.FieldName("")
        public String code;

    }

    public class Counter {

        @evveVel.FieldName("")
        public int count;

        @evveVel.FieldName("")
        public long timestamp;

    }

    /**
     * Section is also the type of a field in Records.Record.
     */
    public class Section {

        @evveVel.FieldName("")
        public int id;

        @evveVel.FieldName("")
        public String title;

        @evveVel.FieldName("")
        public List<zaltaRix.PartyMembersResponse.Member> srPNWnB_party;

        @evveVel.FieldName("")
        public int type;

        @evveVel.FieldName("")
        public zaltaRix.RemoteConfigData.syta79t_party_2 DDH2RlM_party;

        @evveVel.FieldName("")
        public List<Rating> ratings;

        @evveVel.FieldName("")
        public float score;

    }

    /**
     * Page is the payload type; its last two lists share the Link shape.
     */
    public class Page {

        @evveVel.FieldName("")
        public List<Section> lbRuNqf_party;

        @evveVel.FieldName("")
        public List<Link> Fb0WCo2_party;

        @evveVel.FieldName("")
        public List<Link> ZVUr7ct_party;

    }
}
