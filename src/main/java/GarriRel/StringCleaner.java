/*
 * Holds one shared StringCleaner with a set of keys for membership checks, and a static helper
 * that strips one marker string from its input. The remaining predicates return fixed results
 * whatever their arguments.
 */
package GarriRel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StringCleaner {

    /**
     * Created eagerly when the class loads, so getInstance needs no null check or locking.
     */
    private static final StringCleaner INSTANCE = new StringCleaner();
    private final Set<String> knownKeys = new HashSet<>();

    /**
     * String.replace removes every non-overlapping occurrence. A null input throws
     * NullPointerException.
     */
    public static String clean(String input) {
        // Strips a fixed marker string from the input
        return input.replace(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    private StringCleaner() {
        // Private constructor
    }

    public static StringCleaner getInstance() {
        return INSTANCE;
    }

    public boolean isKnown(String key) {
        return knownKeys.contains(key);
    }


    public boolean check(String str, String str1) {
        return true;
    }
    public boolean verify(String str, int idx) {
        return true;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean equalsAny(String a, String b) {
        return true;
    }
    public boolean accept(String s, Map<String, Object> m) {
        return true;
    }

    private static final int VALUE_TWO = 2;
    private static final int VALUE_ONE = 1;
}
