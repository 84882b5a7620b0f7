package SollaTra;

import java.util.List;
import java.util.Map;

public class syta79t_party_2 extends BeltaTix.vZBHAWt_party_2<syta79t_party_2.Data> {
    static public String path = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static class Flags {
        @evveVel.OoNmyYS_party_2("") public String version;
		@evveVel.OoNmyYS_party_2("") public boolean active;
    }

    public static class Placement {
        @evveVel.OoNmyYS_party_2("") public String network;
        @evveVel.OoNmyYS_party_2("") public String adType;
        @evveVel.OoNmyYS_party_2("") public String adUnitId;
        @evveVel.OoNmyYS_party_2("") public String placementName;
        @evveVel.OoNmyYS_party_2("") public String className;
        @evveVel.OoNmyYS_party_2("") public String position;
        @evveVel.OoNmyYS_party_2("") public int priority;
        @evveVel.OoNmyYS_party_2("") public String interval;
        @evveVel.OoNmyYS_party_2("") public int maxLoops;
        @evveVel.OoNmyYS_party_2("") public int maxShows;
        @evveVel.OoNmyYS_party_2("") public int timeout;
        @evveVel.OoNmyYS_party_2("") public String appKey;
        @evveVel.OoNmyYS_party_2("") public String bidToken;
        @evveVel.OoNmyYS_party_2("") public String url;
    }

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public String countryCode;
        @evveVel.OoNmyYS_party_2("") public List<String> allowedNetworks;
        @evveVel.OoNmyYS_party_2("") public List<String> blockedNetworks;
        @evveVel.OoNmyYS_party_2("") public String adType = DraraVio.XorUtil.xorString(new byte[]{}, "");
        @evveVel.OoNmyYS_party_2("") public String adUnitId;
        @evveVel.OoNmyYS_party_2("") public boolean enabled;
        @evveVel.OoNmyYS_party_2("") public boolean debugMode;
        @evveVel.OoNmyYS_party_2("") public boolean testMode;
        @evveVel.OoNmyYS_party_2("") public int retryCount;
        @evveVel.OoNmyYS_party_2("") public int timeout;
        @evveVel.OoNmyYS_party_2("") public Placement placement = new Placement();
        @evveVel.OoNmyYS_party_2("") public Network network = new Network();
        @evveVel.OoNmyYS_party_2("") public Flags flags;
    }

    public static class Network {
        @evveVel.OoNmyYS_party_2("") public String name;
        @evveVel.OoNmyYS_party_2("") public int weight;
        @evveVel.OoNmyYS_party_2("") public String version;
        @evveVel.OoNmyYS_party_2("") public String adUnitId;
        @evveVel.OoNmyYS_party_2("") public String appId;
		@evveVel.OoNmyYS_party_2("") public String appKey;
        @evveVel.OoNmyYS_party_2("") public Map<String, String> params;
    }

    public syta79t_party_2() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
