package zaltaRix;

public class GalvaTor_2 extends BeltaTix.vZBHAWt_party_2<GalvaTor_2.DraraVio_2> {
    public static class DraraVio_2 extends briteRen_2.DraraVio_2 {
    }
}
