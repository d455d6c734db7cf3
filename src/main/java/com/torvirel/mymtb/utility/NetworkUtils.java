package com.torvirel.mymtb.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private NetworkUtils() {

    }

    /**
     * Check if there is an active internet connection available
     *
     * @param context The calling Context
     * @return true if the network is connected, false otherwise
     */
    public static boolean isNetworkConnected(Context context) {
        // A missing service or no active network both give false.
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A connecting network also counts, so true may come before data can flow.
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }
}
