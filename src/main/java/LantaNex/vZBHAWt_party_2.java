package LantaNex;

public class vZBHAWt_party_2 extends shuZAUt_party.OoNmyYS_party_2<vZBHAWt_party_2.Group> {

    public class Group {
    }

}
