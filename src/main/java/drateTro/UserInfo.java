package drateTro;

public class UserInfo {

    public static String getUid() {
        return vZBHAWt_party_2.getByKey(AppContext.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
    }

    public static long getUidLong() {
        return vZBHAWt_party_2.getByKey(AppContext.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), -1L);
    }
    public static String getUidToken() {
        return vZBHAWt_party_2.getByKey(AppContext.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
    }
}
