/*
 * Plain product record: four public string fields, each marked with an evveVel.FieldName
 * annotation.
 */
package com.appsflyer;

public class ProductInfo {

    @evveVel.FieldName("")
    public String id;

    @evveVel.FieldName("")
    public String type;

    @evveVel.FieldName("")
    public String CxiRz34_party;

    @evveVel.FieldName("")
    public String dCXF8jT_party;

}
