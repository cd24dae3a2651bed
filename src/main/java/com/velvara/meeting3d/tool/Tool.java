/*
 * The device queries of Gainother: network kind, battery level, clock and language. ActivityPlayer
 * builds one for each GetLanguage call from the native side.
 */
package com.velvara.meeting3d.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tool implements Gainother {

    /**
     * Last level passed to GainElectric, as given.
     */
    private String electric = "";

    /**
     * 0 no network, 1 Wi-Fi, 2 mobile data, 3 any other connection.
     */
    @Override
    public int GaineNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 3;
    }

    @Override
    public void GainElectric(String number) {
        electric = number;
    }

    /**
     * The phone's local time as "yyyy-MM-dd HH:mm:ss".
     */
    @Override
    public String GaineTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * The phone's language code, such as "zh" or "en".
     */
    @Override
    public String GainLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
