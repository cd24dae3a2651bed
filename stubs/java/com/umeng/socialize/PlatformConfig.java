/*
 * Plain stand-in for UMeng's share platform keys (the share service is not served): it only keeps
 * the WeChat app ID.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }
}
