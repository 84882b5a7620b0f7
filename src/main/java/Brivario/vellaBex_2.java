package Brivario;

/** Gets the answer of a request sent through the Pomelo stack. */
public interface vellaBex_2 {
    void DraraVio(shuZAUt_party.vellaBex_2 response);
}
