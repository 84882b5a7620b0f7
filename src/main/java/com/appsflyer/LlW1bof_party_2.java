package com.appsflyer;

/**
 * Game server base URLs (setting "servers").
 */
public class LlW1bof_party_2 {

    public static String[] wk790tH_party = EvbeRen_2.setting("servers").split(",");
}
