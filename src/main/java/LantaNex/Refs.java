package LantaNex;

public class Refs extends shuZAUt_party.OoNmyYS_party_2<Refs.Ref> {

    public class Ref {
    }

}
