package SollaTra;

public class CountRequest extends BeltaTix.vZBHAWt_party_2<CountRequest.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public int count;
        @evveVel.OoNmyYS_party_2("") public String name;
    }

    public CountRequest() {
        type = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        data = new Data();
    }
}
