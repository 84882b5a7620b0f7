/*
 * Checks that ConfigManager gives the same answers right after a login and from a fresh instance
 * that reads the cached config, with GatewaySession standing in for the logins. The shared
 * assertions cover a boolean flag, a numeric 1 treated as enabled, number and string values, and
 * the defaults returned for missing keys or for a string read as a number.
 */
package DrasaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GarneVan.GatewaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void remoteConfigComesWithTheLoginAndFromTheCacheAfterARestart() throws Exception {
        GatewaySession.loggedIn().values.put("one", 1);
        GatewaySession.loggedIn().score = 1.5f;
        GatewaySession.loggedInAgain();
        assertAnswers(ConfigManager.getInstance());

        // a new start reads the config the last login cached, the score first
        assertEquals(1.5f, new ConfigManager().getInterstitialInterval(), 0f);
        assertAnswers(new ConfigManager());
    }

    /**
     * Shared by both checks, so the singleton and a freshly constructed manager must give
     * identical results.
     */
    private static void assertAnswers(ConfigManager config) {
        assertTrue(config.getEnableFunc("flag"));
        // a numeric 1 is on
        assertTrue(config.getEnableFunc("one"));
        assertEquals(2.5f, config.getNumberValue("num", 0f), 0f);
        assertEquals("abc", config.getStringValue("str", "-"));
        assertFalse(config.getEnableFunc("missing"));
        assertTrue(config.getBooleanValue("missing", true));
        assertEquals(7f, config.getNumberValue("missing", 7f), 0f);
        assertEquals("-", config.getStringValue("missing", "-"));
        // A string value read as a number falls back to the supplied default rather than failing.
        assertEquals(7f, config.getNumberValue("str", 7f), 0f);
    }
}
