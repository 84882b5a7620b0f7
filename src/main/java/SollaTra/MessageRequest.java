package SollaTra;

public class MessageRequest extends BeltaTix.vZBHAWt_party_2<MessageRequest.Data> {

    public static class Data {
        @evveVel.OoNmyYS_party_2("") public String message;
    }

    public MessageRequest() {
        type = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        data = new Data();
    }
}
