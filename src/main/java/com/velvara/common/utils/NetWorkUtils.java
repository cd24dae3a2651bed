/*
 * Tells whether the device currently has a connected network, through ConnectivityManager's
 * active network.
 */
package com.velvara.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    private NetWorkUtils() {
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetWorkEnable(Context context) {
        // A null context counts as no network, so callers need no null check of their own.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and a network that is
        // still connecting answers false to isConnected, so both cases report no network.
        return networkInfo != null && networkInfo.isConnected();
    }
}
