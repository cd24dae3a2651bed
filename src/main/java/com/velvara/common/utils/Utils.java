/*
 * Joins a list of strings with commas, e.g. [A, B] gives "A,B". A null or empty list gives "".
 */
package com.velvara.common.utils;

import android.text.TextUtils;

import java.util.List;

public class Utils {

    private Utils() {
    }

    /**
     * 集合转为逗号分隔的字符串
     */
    public static String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", list);
    }
}
