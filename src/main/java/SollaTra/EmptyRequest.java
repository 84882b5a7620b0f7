package SollaTra;

public class EmptyRequest extends BeltaTix.vZBHAWt_party_2<EmptyRequest.Data> {

    public static class Data {

    }

    public EmptyRequest() {
        type = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        data = new Data();
    }
}
