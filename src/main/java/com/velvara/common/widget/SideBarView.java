/*
 * Vertical index bar drawn at the side of a contact list: one letter per row, A to Z and # until
 * refreshLetterArr replaces them with the letters actually present. Rows are at most 18dp high
 * and the column is centred vertically in the view. Touching or sliding over the bar picks the
 * letter under the finger, highlights it and reports it once per change to the
 * OnLetterChangeListener; lifting the finger clears the highlight.
 */
package com.velvara.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Touch and drawing share one layout: getItemHeight and getStartY are recomputed from the current
 * view size on each call, so a row hit by a touch is always the row drawn at that spot.
 */
public class SideBarView extends View {

    /**
     * The default column has 27 rows. refreshLetterArr replaces the rows as a whole and never adds
     * to this set.
     */
    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#B32216");

    /**
     * This is a mutable copy, so refreshLetterArr can clear and refill it without touching
     * DEFAULT_LETTERS.
     */
    private final List<String> mLetters = new ArrayList<>(Arrays.asList(DEFAULT_LETTERS));
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The 18dp cap is converted to pixels once, in the constructor. At a density of 2 it is 36px.
     */
    private final float mMaxItemHeight;
    /**
     * Index into mLetters of the highlighted row, or -1 for none. It is reset by refreshLetterArr
     * and by finger up or cancel.
     */
    private int mChoose = -1;
    private OnLetterChangeListener mOnLetterChangeListener;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With centre alignment, onDraw can pass the column's horizontal centre straight to
        // drawText as x.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mMaxItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        mOnLetterChangeListener = onLetterChangeListener;
    }

    /**
     * 刷新索引字母，按传入顺序显示
     */
    public void refreshLetterArr(List<String> letters) {
        // Null entries are skipped, but duplicates are kept, so the same letter can appear on two
        // rows.
        mLetters.clear();
        if (letters != null) {
            for (String letter : letters) {
                if (letter != null) {
                    mLetters.add(letter);
                }
            }
        }
        // The old index could now point at another letter, or past the end of the shorter list.
        mChoose = -1;
        invalidate();
    }

    /**
     * The content height is split evenly between rows, capped at mMaxItemHeight. With 600px and 27
     * rows each row is 22.2px. With 5 rows, 120px is capped to 36px at density 2. An empty list,
     * or a height not yet laid out, gives 0 or less, which onDraw and onTouchEvent treat as
     * nothing to show.
     */
    private float getItemHeight() {
        if (mLetters.isEmpty()) {
            return 0;
        }
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(mMaxItemHeight, (float) contentHeight / mLetters.size());
    }

    /**
     * Top of the first row, so the column sits in the vertical centre.
     */
    private float getStartY() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The unused height is split above and below the rows. With 600px of content and 5 rows of
        // 36px, the first row starts 210px below the top padding.
        return getPaddingTop() + (contentHeight - getItemHeight() * mLetters.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float startY = getStartY();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // drawText takes a baseline, not a centre. Top is negative and bottom positive, so this
        // offset puts the middle of the font box on centerY.
        float baselineOffset = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
        for (int i = 0; i < mLetters.size(); i++) {
            boolean selected = i == mChoose;
            // The paint is shared by all rows, so colour and typeface are set again for every row.
            mPaint.setColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            mPaint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float centerY = startY + itemHeight * i + itemHeight / 2f;
            canvas.drawText(mLetters.get(i), centerX, centerY + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        if (itemHeight <= 0) {
            // When there are no rows, the default View handling decides, so the touch is not
            // claimed.
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Lifting the finger only clears the highlight. The listener is not called.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float offset = event.getY() - getStartY();
            // The sign is checked first because the int cast truncates toward zero: an offset of
            // -5px would otherwise become row 0.
            int index = offset < 0 ? -1 : (int) (offset / itemHeight);
            // Touches below the last row, or on the row already chosen, change nothing. Sliding
            // within one row reports its letter only once.
            if (index >= 0 && index < mLetters.size() && index != mChoose) {
                mChoose = index;
                invalidate();
                if (mOnLetterChangeListener != null) {
                    mOnLetterChangeListener.onLetterChange(mLetters.get(index));
                }
            }
            // Returning true for DOWN is what keeps the MOVE and UP events of the same gesture
            // coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
