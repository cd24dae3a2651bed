/*
 * Set-up of the UMeng analytics and share SDK. preInit runs in Application.onCreate before the
 * user has agreed to the privacy terms (UMeng's compliance rule: no data is collected then); init
 * runs once the user is past the agreement (start screen, login), with the channel from the
 * manifest meta-data APP_CHANNEL; setWeixin registers the WeChat app for sharing. The keys are
 * placeholders, like the app's other service IDs.
 */
package com.velvara.umeng.ShareUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UMengClient {

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private static boolean isInit;

    public static void preInit(Context context) {
        UMConfigure.preInit(context.getApplicationContext(), UMENG_APP_KEY, getChannel(context));
    }

    /** Later calls do nothing. */
    public static synchronized void init(Context context) {
        if (isInit) return;
        UMConfigure.init(context.getApplicationContext(), UMENG_APP_KEY, getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        isInit = true;
    }

    public static void setWeixin() {
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
    }

    public static boolean isInit() {
        return isInit;
    }

    private static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("APP_CHANNEL") != null) {
                return info.metaData.getString("APP_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to the default channel
        }
        return "official";
    }
}
