package garmeRia;

import zaltaRix.LoginResponse;

/**
 * Switches of the server connection, taken from the settings that came with the login.
 */
public class vellaBex_2 {
    private static vellaBex_2 instance;

    public static vellaBex_2 telbeRel() {
        if (instance == null) {
            instance = new vellaBex_2();
        }
        return instance;
    }

    private LoginResponse.Settings settings() {
        return DrasaLix.IdentityHolder.getInstance().getSettings();
    }

    // stop sending events while the connection is down
    public boolean g3hbfbL_party() {
        return settings() != null && settings().VBTqULZ_party;
    }

    // add the shard id to the server urls
    public boolean lqcuhjV_party() {
        return settings() != null && settings().AiHmZQw_party;
    }

    // add the extra path to the server urls
    public boolean RSAuf0a_party() {
        return settings() != null && settings().rvBUMfp_party;
    }
}
