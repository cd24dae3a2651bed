/*
 * Static wrappers around android.util.Log: the v/d/i/w/e/a methods log a message under a caller
 * tag or the fixed tag "--->>", and each call is gated by canLog. canLog returns true for every
 * level, so every call reaches Log. json and sendJson pretty-print JSON-shaped payloads through
 * JsonUtils before logging them under "Http--->>>", and fall back to the raw text if anything
 * fails. saveCatchInfo2File timestamps a crash report and writes it through FileUtils into the log
 * directory.
 */
package com.velvara.common.utils;

import android.util.Log;

import java.util.Date;

public class LogUtils {
    public static boolean debug = true;

    /**
     * Private constructor, because the class is used only through its static members.
     */
    private LogUtils() {
    }

    private static int defaultLogLevel = Log.VERBOSE;

    /**
     * Ignores islogLevel and always returns true, so the level checks in the methods below never
     * suppress a message.
     */
    public static boolean canLog(int islogLevel) {
        return true;
    }

    public static void v(String msg) {
        if (canLog(Log.VERBOSE))
            Log.v("--->>", msg);
    }

    /**
     * @param tag
     * @param msg
     * @Summary 调试信息 v
     */
    public static void v(String tag, String msg) {
        if (canLog(Log.VERBOSE))
            Log.v(tag, msg);
    }

    // debug

    /**
     * @param msg
     * @Summary 调试信息
     */
    public static void d(String msg) {
        if (canLog(Log.DEBUG))
            Log.d("--->>", msg);
    }

    /**
     * @param tag
     * @param msg
     * @Summary 调试信息
     */
    public static void d(String tag, String msg) {
        if (canLog(Log.DEBUG))
            Log.d(tag, msg);
    }

    /**
     * @param msg
     * @Summary 综合信息
     */
    public static void i(String msg) {
        if (canLog(Log.INFO))
            Log.i("--->>", msg);
    }

    /**
     * @param tag
     * @param msg
     * @Summary 综合信息
     */
    public static void i(String tag, String msg) {
        if (canLog(Log.INFO))
            Log.i(tag, msg);
    }

    /**
     * @param msg
     * @Summary 一般警告
     */
    public static void w(String msg) {
        if (canLog(Log.WARN))
            Log.w("--->>", msg);
    }

    /**
     * @param tag
     * @param msg
     * @Summary 一般警告
     */
    public static void w(String tag, String msg) {
        if (canLog(Log.WARN))
            Log.w(tag, msg);
    }

    /**
     * @param msg
     * @Summary 错误信息
     */
    public static void e(String msg) {
        if (canLog(Log.ERROR))
            Log.e("--->>", msg);
    }

    /**
     * @param tag
     * @param msg
     * @Summary 错误信息
     */
    public static void e(String tag, String msg) {
        if (canLog(Log.ERROR))
            Log.e(tag, msg);
    }

    /**
     * @param tag
     * @param msg
     * @param t
     * @Summary 错误信息
     */
    public static void e(String tag, String msg, Throwable t) {
        if (canLog(Log.ERROR))
            Log.e(tag, msg, t);
    }

    /**
     * @param msg
     * @Summary 不可能发生错误信息
     */
    public static void a(String msg) {
        // The level check uses Log.ASSERT, but the message is written with Log.e, so it appears at
        // error priority.
        if (canLog(Log.ASSERT))
            Log.e("--->>", msg);
    }

    /**
     * @param tag
     * @param msg
     * @Summary 不可能发生错误信息
     */
    public static void a(String tag, String msg) {
        if (canLog(Log.ASSERT))
            Log.e(tag, msg);
    }

    public static void json(int agreeNum, String json) {
        try {
            StringBuilder message = new StringBuilder();
            // Only text that begins and ends with matching braces or brackets is reformatted,
            // after its unicode escapes are decoded; any other text is logged unchanged.
            if ((json.startsWith("{") && json.endsWith("}"))
                    || (json.startsWith("[") && json.endsWith("]"))) {
                json = JsonUtils.formatJson(JsonUtils.decodeUnicode(json));
            }
            message.append("协议号：" + agreeNum + "\n");
            message.append(json + "\n");
            Log.v("Http--->>>", message.toString());
        } catch (Exception e) {
            Log.v("Http--->>>", "协议号：" + agreeNum + ">>>>" + json);
        }
    }

    /**
     * Same steps and tag as json, so outgoing and incoming payloads look alike in the log.
     */
    public static void sendJson(int agreeNum, String json) {
        try {
            StringBuilder message = new StringBuilder();
            if ((json.startsWith("{") && json.endsWith("}"))
                    || (json.startsWith("[") && json.endsWith("]"))) {
                json = JsonUtils.formatJson(JsonUtils.decodeUnicode(json));
            }
            message.append("协议号：" + agreeNum + "\n");
            message.append(json + "\n");
            Log.v("Http--->>>", message.toString());
        } catch (Exception e) {
            Log.v("Http--->>>", "协议号：" + agreeNum + ">>>>" + json);
        }
    }

    public static void httpInfo(String json) {
        Log.v("Http--->>>", json);
    }

    public static String saveCatchInfo2File(String catchInfo) {

        try {
            // The file name uses only the day pattern, so all crashes on one day share one name;
            // the content header uses the full time pattern.
            String time = DateTimeUtils.dateToString(new Date(), DateTimeUtils.DatePattern.ONLY_DAY);

            String fileName = "crash-" + time + ".log";
            String path = FileUtils.getLogDir(true);
            String content = DateTimeUtils.dateToString(new Date(), DateTimeUtils.DatePattern.ALL_TIME);
            content = content + "\r\n" + catchInfo;
            FileUtils.writeFile(content, path, fileName);
            // Returns only the bare file name, without the directory; null is returned when any
            // step throws.
            return fileName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
