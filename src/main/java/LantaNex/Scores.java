package LantaNex;

public class Scores extends shuZAUt_party.OoNmyYS_party_2<Scores.Score> {

    public class Score {

        @evveVel.OoNmyYS_party_2("")
        public long updatedAt;

    }

}
