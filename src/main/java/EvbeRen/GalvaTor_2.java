package EvbeRen;

public class GalvaTor_2 {

    public String type;
    public String id;
    public String VHCHE5B_party;
    public String poFzAlM_party;
    public String title;
    public String WoWsD7c_party;
    public int u2VTqU8_party;
    public String url = "";
    public long KFqR1V5_party;
    public long iXh2W98_party;
}
