/*
 * PomeloResponse whose Score payload carries a single long updatedAt field.
 */
package LantaNex;

public class Scores extends shuZAUt_party.PomeloResponse<Scores.Score> {

    public class Score {

        @evveVel.FieldName("")
        public long updatedAt;

    }

}
