/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): the shared look of
 * ClassicsHeader and ClassicsFooter, a centred row with an arrow, a spinner and a status text,
 * coloured by the layout's primary colours.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

import java.util.Locale;

/**
 * Builds a centred row of arrow, spinner and title that show() switches per state. Unlike the
 * library, whose arrow and spinner are drawables in image views, the arrow here is a text glyph,
 * so setDrawableSize also sets its text size.
 */
public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout implements RefreshInternal {
    protected final TextView mArrowView;
    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;

    protected InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(20);
        mArrowView = new TextView(context);
        mArrowView.setText("\u2193");
        mArrowView.setGravity(Gravity.CENTER);
        mArrowView.setIncludeFontPadding(false);
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        addView(mArrowView, new LayoutParams(size, size));
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        addView(mTitleText, lp);
    }

    protected int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Chinese text under a Chinese locale, English otherwise. */
    protected static String text(String zh, String en) {
        return "zh".equals(Locale.getDefault().getLanguage()) ? zh : en;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** Size in dp of the arrow and the spinner. */
    public T setDrawableSize(float dp) {
        int px = dp(dp);
        for (View v : new View[]{mArrowView, mProgressView}) {
            v.getLayoutParams().width = px;
            v.getLayoutParams().height = px;
            v.requestLayout();
        }
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        return self();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
            mArrowView.setTextColor(colors[1]);
            mProgressView.setIndeterminateTintList(ColorStateList.valueOf(colors[1]));
        }
    }

    /** Shows the arrow (rotated by arrowRotation) or the spinner, and the given text. */
    protected void show(String title, boolean spinning, boolean arrow, float arrowRotation) {
        mTitleText.setText(title);
        mProgressView.setVisibility(spinning ? VISIBLE : GONE);
        mArrowView.setVisibility(arrow ? VISIBLE : GONE);
        mArrowView.animate().rotation(arrowRotation).setDuration(150).start();
    }
}
