/*
 * Plain purchase record: an id, an order id, three further strings and a long expireTime.
 */
package com.appsflyer;

public class PurchaseRecord {

    public String id;

    public String orderId;

    public String valvoVio;

    public String scJTeqj_party;

    public String BXsf4qH_party;

    public long expireTime;

}
