package shuZAUt_party;

public class vellaBex_2 {
    public String RWL4ioB_party;
    public String gMQGU2q_party;
}
