package shuZAUt_party;

/** A response or push as the Pomelo stack hands it on: its route and its JSON body. */
public class vellaBex_2 {

    public String gMQGU2q_party;

    public String RWL4ioB_party;
}
