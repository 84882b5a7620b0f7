/*
 * PomeloResponse parameterized with its empty, field-less inner Entry class as payload type.
 */
package LantaNex;

public class Entries extends shuZAUt_party.PomeloResponse<Entries.Entry> {

    public class Entry {
    }

}
