/*
 * Checks the CommonUtils storage helpers. Typed preference values read back with their type, and
 * the default comes back when a key is unset, when the context is null or when the key was stored
 * with another type. Files round-trip in plain and encoded form, and JSON text becomes a string
 * map, or null when it is not JSON.
 */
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
        CommonUtils.putAndCommitKey(app, "n", 7);
        CommonUtils.putAndCommitKey(app, "s", "text");
        CommonUtils.putAndCommitKey(app, "b", true);
        assertEquals(7, CommonUtils.getByKey(app, "n", 0));
        assertEquals("text", CommonUtils.getByKey(app, "s", ""));
        assertTrue(CommonUtils.getByKey(app, "b", false));
        assertEquals(-1L, CommonUtils.getByKey(app, "absent", -1L));
        // A null context yields the default rather than an exception.
        assertEquals(5, CommonUtils.getByKey(null, "n", 5));
        // one key written with another type reads as unset
        assertEquals("", CommonUtils.getByKey(app, "n", ""));
    }

    @Test
    public void filesAreReadBackPlainOrEncodedAndAMissingFileIsEmpty() {
        CommonUtils.saveFile(app, "plain", "{\"a\":1}", false);
        CommonUtils.saveFile(app, "coded", "{\"b\":2}", true);
        // Each file is read back with the same encoded flag it was saved with.
        assertEquals("{\"a\":1}", CommonUtils.loadFile(app, "plain", false));
        assertEquals("{\"b\":2}", CommonUtils.loadFile(app, "coded", true));
        assertEquals("", CommonUtils.loadFile(app, "never-saved", false));
    }

    @Test
    public void jsonBecomesAMapAndBadJsonNone() {
        // Non-string values come back in string form, so the number 2 reads as "2".
        assertEquals("2", CommonUtils.parseJsonStrToMap("{\"a\":\"1\",\"b\":2}").get("b"));
        assertEquals(null, CommonUtils.parseJsonStrToMap("not json"));
    }
}
