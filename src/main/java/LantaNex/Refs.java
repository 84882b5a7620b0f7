/*
 * PomeloResponse parameterized with its empty, field-less inner Ref class as payload type.
 */
package LantaNex;

public class Refs extends shuZAUt_party.PomeloResponse<Refs.Ref> {

    public class Ref {
    }

}
