/*
 * Reads the user's identifiers from stored settings through StatsUtils.getByKey and AppContext's
 * context. EventReporter sends nothing while getUid returns an empty value.
 */
package drateTro;

public class UserInfo {

    public static String getUid() {
        return StatsUtils.getByKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    public static long getUidLong() {
        return StatsUtils.getByKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), -1L);
    }
    public static String getUidToken() {
        return StatsUtils.getByKey(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }
}
