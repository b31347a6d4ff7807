/*
 * Checks through ConnectivityManager whether the device has a connected active network.
 */
package com.zallaren.tebaknamaartissinetron.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is connected.
 */
public class ConnectionChecker {
    //Context
    private Context context;

    public ConnectionChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the system service, the device is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network, as after the tests clear all networks, also counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
