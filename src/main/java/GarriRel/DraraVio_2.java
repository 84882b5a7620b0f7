package GarriRel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DraraVio_2 {

    private static final DraraVio_2 INSTANCE = new DraraVio_2();
    private final Set<String> knownKeys = new HashSet<>();

    public static String clean(String input) {
        // Strips a fixed marker string from the input
        return input.replace(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
    }

    private DraraVio_2() {
        // Private constructor
    }

    public static DraraVio_2 J9XenaW_party() {
        return INSTANCE;
    }

    public boolean isKnown(String key) {
        return knownKeys.contains(key);
    }


    public boolean VAbYqPT_party(String str, String str1) {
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
    public boolean vellaBex(String s, Map<String, Object> m) {
        return true;
    }

    private static final int VALUE_TWO = 2;
    private static final int VALUE_ONE = 1;
}
