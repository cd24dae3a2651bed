/*
 * InputFilter for a numeric EditText that keeps its value within [min, max], e.g. ("0", "12") for
 * a month. Typed or pasted text is checked against the text it would produce and kept only if
 * that is a whole number in range; deletions are always allowed, so the field can be emptied.
 */
package com.velvara.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min.trim());
        this.max = Integer.parseInt(max.trim());
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        if (end <= start) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            int input = Integer.parseInt(result);
            if (isInRange(input)) {
                // null keeps the edit as typed
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number, refused below
        }
        return "";
    }

    private boolean isInRange(int value) {
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
}
