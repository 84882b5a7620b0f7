package LantaNex;

public class GalvaTor_2 extends shuZAUt_party.OoNmyYS_party_2<GalvaTor_2.Ref> {

    public class Ref {
    }

}
