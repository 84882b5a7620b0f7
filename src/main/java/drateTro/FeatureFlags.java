package drateTro;

public class FeatureFlags {

    public static boolean logEnabled;
}
