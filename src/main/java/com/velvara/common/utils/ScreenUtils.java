/*
 * Screen sizes and dp/px conversion from a Context's display metrics, rounded to the nearest
 * pixel. A null Context, as Kotlin fragments may pass, falls back to the system metrics.
 */
package com.velvara.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, int dpValue) {
        return (int) (dpValue * getDisplayMetrics(context).density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dp(Context context, int pxValue) {
        return (int) (pxValue / getDisplayMetrics(context).density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }
}
