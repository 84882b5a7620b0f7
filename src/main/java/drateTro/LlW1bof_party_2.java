package drateTro;

public class LlW1bof_party_2 {

    public static boolean Eq4vTGO_party;
}
