/*
 * PomeloResponse parameterized with its empty, field-less inner Block class as payload type.
 */
package LantaNex;

public class Blocks extends shuZAUt_party.PomeloResponse<Blocks.Block> {

    public class Block {
    }

}
