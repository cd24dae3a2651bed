/*
 * Plain stand-in for UMeng's common SDK configuration (the UMeng analytics service is not served):
 * it only remembers that the app configured it; nothing is collected or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean preInit;
    private static boolean init;

    public static void preInit(Context context, String appkey, String channel) {
        preInit = true;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        init = true;
    }
}
