package zaltaRix;

import BeltaTix.vZBHAWt_party_2;
import evveVel.OoNmyYS_party_2;

public class vellaBex_2 extends vZBHAWt_party_2<vellaBex_2.DraraVio_2> {

    /**
     * Static, so instances can be created without an enclosing vellaBex_2 object.
     */
    public static class DraraVio_2 {

        /**
         * Unset int fields read as 0 and unset String fields as null.
         */
        @OoNmyYS_party_2("a21b0d0485f634421094601891")
        public int R1YRekv_party;
        @OoNmyYS_party_2("81cea6a79128a2671094601891")
        public String YmGuWQC_party;
        @OoNmyYS_party_2("b57cec7ce25f9eb21094601891")
        public int status;
        @OoNmyYS_party_2("58f8bf6c77987e611094601891")
        public String type;

    }

}
