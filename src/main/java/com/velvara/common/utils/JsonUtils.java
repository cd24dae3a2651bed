/*
 * Text helpers for logging JSON. formatJson indents a compact JSON string with four spaces per
 * level, one member per line, leaving text inside string literals untouched. decodeUnicode turns
 * \\uXXXX escapes back into the characters they stand for, so Chinese text is readable in logs;
 * an escaped backslash and anything that is not a complete escape are copied as they are.
 */
package com.velvara.common.utils;

public class JsonUtils {

    private static final String INDENT = "    ";

    private JsonUtils() {
    }

    /**
     * 格式化 json 字符串
     */
    public static String formatJson(String json) {
        if (json == null || json.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                if (escaped) {
                    escaped = false;
                } else if (c == '\\') {
                    escaped = true;
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c);
                    // An empty object or array stays on one line.
                    int next = nextNonSpace(json, i + 1);
                    if (next < json.length()
                            && (json.charAt(next) == '}' || json.charAt(next) == ']')) {
                        sb.append(json.charAt(next));
                        i = next;
                    } else {
                        level++;
                        newLine(sb, level);
                    }
                    break;
                case '}':
                case ']':
                    level = Math.max(0, level - 1);
                    newLine(sb, level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c);
                    newLine(sb, level);
                    break;
                case ':':
                    sb.append(": ");
                    break;
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                    // whitespace outside strings is replaced by the layout
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    private static int nextNonSpace(String s, int from) {
        int i = from;
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    private static void newLine(StringBuilder sb, int level) {
        sb.append('\n');
        for (int i = 0; i < level; i++) {
            sb.append(INDENT);
        }
    }

    /**
     * 将 \\uXXXX 转为对应字符
     */
    public static String decodeUnicode(String str) {
        if (str == null || str.indexOf("\\u") < 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (c == '\\' && i + 1 < str.length() && str.charAt(i + 1) == '\\') {
                // an escaped backslash, never the start of an escape
                sb.append(c).append(c);
                i += 2;
            } else if (c == '\\' && i + 1 < str.length() && str.charAt(i + 1) == 'u'
                    && isHex(str, i + 2, i + 6)) {
                sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from, int to) {
        if (to > s.length()) {
            return false;
        }
        for (int i = from; i < to; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
