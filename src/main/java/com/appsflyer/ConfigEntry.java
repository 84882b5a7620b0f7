package com.appsflyer;

public class ConfigEntry {

    @evveVel.OoNmyYS_party_2("")
    public String id;

    @evveVel.OoNmyYS_party_2("")
    public String type;

    @evveVel.OoNmyYS_party_2("")
    public String name;

    @evveVel.OoNmyYS_party_2("")
    public String value;

}
