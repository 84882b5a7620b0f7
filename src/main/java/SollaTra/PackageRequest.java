package SollaTra;

public class PackageRequest extends BeltaTix.vZBHAWt_party_2<PackageRequest.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public String appId;
        @evveVel.OoNmyYS_party_2("") public String packageName;
        @evveVel.OoNmyYS_party_2("") public String key;
    }

    public PackageRequest() {
        type = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        data = new Data();
    }
}
