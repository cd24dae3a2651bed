/*
 * Reads the device's Wi-Fi MAC address as colon-separated lower-case hex, e.g.
 * "02:00:5e:10:00:01", from the wlan0 network interface. The result is never null: it is ""
 * when the interface or its address cannot be read. Recent Android versions hide the real
 * address and may report a fixed or randomised one.
 */
package com.velvara.common.utils;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtils {

    private MacUtils() {
    }

    /**
     * 获取手机 MAC 地址，获取失败返回 ""
     */
    public static String getMobileMAC() {
        try {
            for (NetworkInterface networkInterface
                    : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
