package garmeRia;

import zaltaRix.LoginResponse;

/**
 * Switches of the server connection, taken from the settings that came with the login.
 */
public class ConnectionSwitches {
    private static ConnectionSwitches instance;

    public static ConnectionSwitches getInstance() {
        if (instance == null) {
            instance = new ConnectionSwitches();
        }
        return instance;
    }

    private LoginResponse.Settings settings() {
        return DrasaLix.IdentityHolder.getInstance().getSettings();
    }

    // stop sending events while the connection is down
    public boolean pauseEventsWhenDisconnected() {
        return settings() != null && settings().VBTqULZ_party;
    }

    // add the shard id to the server urls
    public boolean addIdentityToUrls() {
        return settings() != null && settings().AiHmZQw_party;
    }

    // add the extra path to the server urls
    public boolean addExtraPathToUrls() {
        return settings() != null && settings().rvBUMfp_party;
    }
}
