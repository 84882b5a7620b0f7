package LantaNex;

public class sofIQ2z_party_2 extends shuZAUt_party.OoNmyYS_party_2<sofIQ2z_party_2.Entry> {

    public class Entry {
    }

}
