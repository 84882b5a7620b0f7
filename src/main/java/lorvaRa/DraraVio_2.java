package lorvaRa;

public interface DraraVio_2 {
    void ovr89Pc_party(String referrerUrl);
}
