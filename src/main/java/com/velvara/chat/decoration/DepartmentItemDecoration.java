/*
 * Letter headers for a contact list sorted by ContactInfoBean letters (the forward picker's and
 * the group member picker's contact lists): a grey band with the letter above the first contact
 * of each letter, and the current letter pinned at the top while scrolling, pushed up by the next
 * one. Adapter header rows (BaseQuickAdapter header views) are skipped. The list is kept by
 * reference, so later changes to it show on the next draw.
 */
package com.velvara.chat.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvara.chat.bean.ContactInfoBean;

import java.util.List;

public class DepartmentItemDecoration extends RecyclerView.ItemDecoration {

    private static final int TITLE_BG_COLOR = Color.parseColor("#F2F2F2");
    private static final int TITLE_TEXT_COLOR = Color.parseColor("#999999");

    private final List<ContactInfoBean> mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTitlePadding;

    public DepartmentItemDecoration(Context context, List<ContactInfoBean> data) {
        this.mData = data;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
    }

    private static int headerCount(RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
    }

    /** The letter of the data row at this index, or null outside the data. */
    private String letterAt(int index) {
        if (mData == null || index < 0 || index >= mData.size() || mData.get(index) == null) return null;
        return mData.get(index).getLetters();
    }

    private boolean startsGroup(int index) {
        String letter = letterAt(index);
        return letter != null && (index == 0 || !letter.equals(letterAt(index - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view) - headerCount(parent);
        outRect.set(0, startsGroup(index) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int headers = headerCount(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child) - headers;
            if (startsGroup(index)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, letterAt(index));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        int headers = headerCount(parent);
        View first = parent.getChildAt(0);
        int index = parent.getChildAdapterPosition(first) - headers;
        String letter = letterAt(index);
        if (letter == null) return;
        int top = parent.getPaddingTop();
        // The next group's band pushes the pinned one up.
        String next = letterAt(index + 1);
        if (next != null && !next.equals(letter) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letter);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String letter) {
        mPaint.setColor(TITLE_BG_COLOR);
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
        c.drawText(letter, left + mTitlePadding, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
