package BeltaTix;

public class OoNmyYS_party_2 extends vZBHAWt_party_2<Object>{
    public String RWL4ioB_party;
}
