package com.appsflyer;

public class ProductInfo {

    @evveVel.OoNmyYS_party_2("")
    public String id;

    @evveVel.OoNmyYS_party_2("")
    public String type;

    @evveVel.OoNmyYS_party_2("")
    public String CxiRz34_party;

    @evveVel.OoNmyYS_party_2("")
    public String dCXF8jT_party;

}
