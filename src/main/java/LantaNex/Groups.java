package LantaNex;

public class Groups extends shuZAUt_party.OoNmyYS_party_2<Groups.Group> {

    public class Group {
    }

}
