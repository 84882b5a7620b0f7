package BlZyHkS_party;

public interface OoNmyYS_party_2 {
    void vellaBex(vellaBex_2 event, Object data);
}
