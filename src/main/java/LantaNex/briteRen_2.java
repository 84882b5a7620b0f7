package LantaNex;

public class briteRen_2 extends shuZAUt_party.OoNmyYS_party_2<briteRen_2.Score> {

    public class Score {

        @evveVel.FieldName("")
        public long updatedAt;

    }

}
