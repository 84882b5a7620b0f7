package com.appsflyer;

public class syta79t_party_2 {

    public String id;

    public String orderId;

    public String valvoVio;

    public String scJTeqj_party;

    public String BXsf4qH_party;

    public long expireTime;

}
