/*
 * Plain data record for one ad entry, read by IconAdController and PartyIconView to show and
 * handle it.
 */
package EvbeRen;

public class AdInfo {

    public String type;
    public String id;
    public String action;
    public String appPackage;
    public String title;
    public String iconUrl;
    public int dailyMax;
    public String url = "";
    public long countdownSeconds;
    public long intervalSeconds;
}
