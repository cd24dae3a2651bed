/*
 * Stand-in for TinyPinyin (com.github.promeg.pinyinhelper, not served by the registry): turns
 * Chinese characters into their pinyin in upper case without tones (the first reading for
 * characters with several), using pinyin4j's tables; every other character is kept as it is.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    private static String reading(char c) {
        if (c < 0x3007) return null; // nothing below the CJK range has a reading
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings == null || readings.length == 0) return null;
            String r = readings[0].replaceAll("[^A-Z]", ""); // pinyin4j writes ê as "E^"
            return r.isEmpty() ? null : r;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether c is a Chinese character that has a pinyin reading. */
    public static boolean isChinese(char c) {
        return reading(c) != null;
    }

    /** Upper-case toneless pinyin of c, e.g. '中' gives "ZHONG"; other characters come back unchanged. */
    public static String toPinyin(char c) {
        String r = reading(c);
        return r != null ? r : String.valueOf(c);
    }

    /**
     * Each character converted by toPinyin(char), joined with separator between characters, e.g.
     * ("中a", "#") gives "ZHONG#a". null or empty input is returned as is.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) return str;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(toPinyin(str.charAt(i)));
        }
        return sb.toString();
    }
}
