package EvbeRen;

public class AdInfo {

    public String type;
    public String id;
    public String label;
    public String appPackage;
    public String title;
    public String iconUrl;
    public int priority;
    public String url = "";
    public long startTime;
    public long endTime;
}
