package com.torvirel.mymtb.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.utility.NetworkUtils;

/**
 * Keeps the current network state for the whole app. UdaanApp registers it for the connectivity
 * broadcast; until the first broadcast the state is asked from NetworkUtils.
 */
public class InternetConnectivityReceiver extends BroadcastReceiver {

    // null until the first connectivity broadcast arrives.
    private static Boolean connected;

    /**
     * Each broadcast reads the state again rather than trusting the intent's extras, so a
     * switch between networks is not taken for a loss of network.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        connected = NetworkUtils.isNetworkConnected(context);
    }

    /**
     * Returns true if network is connected & vice versa.
     *
     * @return boolean
     */
    public static boolean isConnected() {
        if (connected == null) {
            return NetworkUtils.isNetworkConnected(UdaanApp.getUdaanAppInstance());
        }
        return connected;
    }
}
