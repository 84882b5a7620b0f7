/*
 * Treats a string as blank when it is null or trim() leaves nothing, so "  " is blank.
 */
package ZalroNix;

public class StringUtils {
    public static boolean isBlank(final String str) {
        return str == null || "".equals(str.trim());
    }
}
