package LantaNex;

public class DraraVio_2 extends shuZAUt_party.OoNmyYS_party_2<DraraVio_2.Block> {

    public class Block {
    }

}
