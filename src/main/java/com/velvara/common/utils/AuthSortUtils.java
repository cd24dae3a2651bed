/*
 * Builds the string that request signatures are computed from: the parameters sorted by name in
 * ascending order and joined as name=value pairs with '&', e.g. {b=2, a=1} gives "a=1&b=2".
 * Parameters without a value are left out. The caller appends any trailing separator itself.
 */
package com.velvara.common.utils;

import java.util.Map;
import java.util.TreeMap;

public class AuthSortUtils {

    private AuthSortUtils() {
    }

    /**
     * 参数按 key 升序排列后拼接
     */
    public static String getSignParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null || params.isEmpty()) {
            return "";
        }
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
