package LantaNex;

public class Entries extends shuZAUt_party.OoNmyYS_party_2<Entries.Entry> {

    public class Entry {
    }

}
