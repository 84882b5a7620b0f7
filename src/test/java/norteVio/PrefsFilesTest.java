package norteVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsFilesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void prefsKeepEachTypeAndAnswerTheDefaultWhenUnset() {
        OoNmyYS_party_2.putAndCommitKey(app, "n", 7);
        OoNmyYS_party_2.putAndCommitKey(app, "s", "text");
        OoNmyYS_party_2.putAndCommitKey(app, "b", true);
        assertEquals(7, OoNmyYS_party_2.getByKey(app, "n", 0));
        assertEquals("text", OoNmyYS_party_2.getByKey(app, "s", ""));
        assertTrue(OoNmyYS_party_2.getByKey(app, "b", false));
        assertEquals(-1L, OoNmyYS_party_2.getByKey(app, "absent", -1L));
        assertEquals(5, OoNmyYS_party_2.getByKey(null, "n", 5));
        // one key written with another type reads as unset
        assertEquals("", OoNmyYS_party_2.getByKey(app, "n", ""));
    }

    @Test
    public void filesAreReadBackPlainOrEncodedAndAMissingFileIsEmpty() {
        OoNmyYS_party_2.saveFile(app, "plain", "{\"a\":1}", false);
        OoNmyYS_party_2.saveFile(app, "coded", "{\"b\":2}", true);
        assertEquals("{\"a\":1}", OoNmyYS_party_2.loadFile(app, "plain", false));
        assertEquals("{\"b\":2}", OoNmyYS_party_2.loadFile(app, "coded", true));
        assertEquals("", OoNmyYS_party_2.loadFile(app, "never-saved", false));
    }

    @Test
    public void jsonBecomesAMapAndBadJsonNone() {
        assertEquals("2", OoNmyYS_party_2.parseJsonStrToMap("{\"a\":\"1\",\"b\":2}").get("b"));
        assertEquals(null, OoNmyYS_party_2.parseJsonStrToMap("not json"));
    }
}
