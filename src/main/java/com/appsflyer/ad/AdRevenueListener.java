/*
 * Callback interface with one method that receives ad revenue as a string.
 */
package com.appsflyer.ad;

public interface AdRevenueListener {
    void onAdRevenue(String s);
}
