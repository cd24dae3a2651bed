/*
 * Static questions about the app and its activities: the version name of this common module (its
 * BuildConfig), sent with API requests as app_version; an installed package's version name;
 * whether a given activity is on top; and whether the app is in the background. Calls that take
 * no Context use CommonApplication.getInstance().mContext.
 */
package com.velvara.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velvara.common.BuildConfig;
import com.velvara.common.CommonApplication;
import com.velvara.common.queue.ApplicationActivityQueue;

import java.util.List;
import java.util.Stack;

public class AppUtils {

    private AppUtils() {
    }

    /**
     * 获取本 SDK（common 模块）的版本名称，如 "1.9.0"；请求头 app_version 使用
     */
    public static String getSDKVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 获取指定包名应用的版本名称，获取失败返回 ""
     */
    public static String getAppVersionName(String packageName) {
        try {
            PackageManager pm = CommonApplication.getInstance().mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null || pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断某个 Activity 是否位于栈顶
     * <p>
     * Asks ActivityManager for the top activity of the app's task. When that gives no answer
     * (no task reported), the newest unfinished activity of ApplicationActivityQueue decides.
     */
    public static boolean isActivityTop(Class<?> cls, Context context) {
        if (cls == null) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (topActivity != null) {
                    return cls.getName().equals(topActivity.getClassName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Stack<Activity> stack = ApplicationActivityQueue.getActivityQueue().activityStack;
        synchronized (stack) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i);
                if (!activity.isFinishing()) {
                    return cls.getName().equals(activity.getClass().getName());
                }
            }
        }
        return false;
    }

    /**
     * 判断应用是否处于后台：没有本应用的前台进程即为后台
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.pkgList != null) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }
}
