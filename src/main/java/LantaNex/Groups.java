/*
 * PomeloResponse parameterized with its empty, field-less inner Group class as payload type.
 */
package LantaNex;

public class Groups extends shuZAUt_party.PomeloResponse<Groups.Group> {

    public class Group {
    }

}
