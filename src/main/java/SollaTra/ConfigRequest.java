/*
 * Message describing ad configuration. Its Data payload nests a Placement, a Network and optional
 * Flags, alongside a country code, network allow and block lists, and global switches. The
 * constructor sets the message type and a fresh Data whose placement and network objects already
 * exist, so callers can fill those nested fields without null checks; flags and both lists start
 * null.
 */
package SollaTra;

import java.util.List;
import java.util.Map;

public class ConfigRequest extends BeltaTix.BaseMessage<ConfigRequest.Data> {
    /**
     * Static and not final, so one value is shared by all users and can be reassigned.
     */
    static public String path = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static class Flags {
        @evveVel.FieldName("") public String version;
		@evveVel.FieldName("") public boolean active;
    }

    public static class Placement {
        @evveVel.FieldName("") public String network;
        @evveVel.FieldName("") public String adType;
        @evveVel.FieldName("") public String adUnitId;
        @evveVel.FieldName("") public String placementName;
        @evveVel.FieldName("") public String className;
        @evveVel.FieldName("") public String position;
        @evveVel.FieldName("") public int priority;
        @evveVel.FieldName("") public String interval;
        @evveVel.FieldName("") public int maxLoops;
        @evveVel.FieldName("") public int maxShows;
        @evveVel.FieldName("") public int timeout;
        @evveVel.FieldName("") public String appKey;
        @evveVel.FieldName("") public String bidToken;
        @evveVel.FieldName("") public String url;
    }

    public static class Data {
        @evveVel.FieldName("") public String countryCode;
        @evveVel.FieldName("") public List<String> allowedNetworks;
        @evveVel.FieldName("") public List<String> blockedNetworks;
        /**
         * Alone among Data's fields, adType starts from a fixed string rather than a Java default.
         */
        @evveVel.FieldName("") public String adType = DraraVio.XorUtil.xorString(new byte[]{}, "");
        @evveVel.FieldName("") public String adUnitId;
        @evveVel.FieldName("") public boolean enabled;
        @evveVel.FieldName("") public boolean debugMode;
        @evveVel.FieldName("") public boolean testMode;
        @evveVel.FieldName("") public int retryCount;
        @evveVel.FieldName("") public int timeout;
        @evveVel.FieldName("") public Placement placement = new Placement();
        @evveVel.FieldName("") public Network network = new Network();
        /**
         * Unlike placement and network this is not pre-created, so it stays null until assigned.
         */
        @evveVel.FieldName("") public Flags flags;
    }

    public static class Network {
        @evveVel.FieldName("") public String name;
        @evveVel.FieldName("") public int weight;
        @evveVel.FieldName("") public String version;
        @evveVel.FieldName("") public String adUnitId;
        @evveVel.FieldName("") public String appId;
		@evveVel.FieldName("") public String appKey;
        /**
         * params starts null; assign a map before adding entries.
         */
        @evveVel.FieldName("") public Map<String, String> params;
    }

    public ConfigRequest() {
        type = DraraVio.XorUtil.xorString(new byte[]{}, "");
        data = new Data();
    }
}
