package LantaNex;

public class Blocks extends shuZAUt_party.OoNmyYS_party_2<Blocks.Block> {

    public class Block {
    }

}
