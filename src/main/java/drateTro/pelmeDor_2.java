package drateTro;

public class pelmeDor_2 {

    public static String getUid() {
        return vZBHAWt_party_2.getByKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
    }

    public static long ByOYCCm_party() {
        return vZBHAWt_party_2.getByKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), -1L);
    }
    public static String tHhRuuE_party() {
        return vZBHAWt_party_2.getByKey(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "");
    }
}
