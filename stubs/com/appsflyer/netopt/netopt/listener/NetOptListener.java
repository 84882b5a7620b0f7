// Stand-in for the NetOpt network-optimisation module: told when optimisation is switched on or off.
package com.appsflyer.netopt.netopt.listener;

public interface NetOptListener {
    void onEnable(boolean enable);
}
