/*
 * Letter headers for a contact list ordered by ContactInfoEntity.getLetters(): the first row of
 * each letter gets a grey title bar above it, and the bar of the group at the top stays pinned
 * while the group scrolls, pushed up by the next group's bar. The list is held by reference, so
 * later changes to it show on the next draw. Rows past the end of the list (empty view, footers)
 * get no header.
 */
package com.velvara.meeting.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.List;

public class RoomAdminForumDecoration extends RecyclerView.ItemDecoration {

    private static final int TITLE_BG_COLOR = Color.parseColor("#F2F2F2");
    private static final int TITLE_TEXT_COLOR = Color.parseColor("#999999");

    /**
     * Held by reference and never copied, so the decoration always reads the caller's current
     * order.
     */
    private final List<ContactInfoEntity> mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * 30 dp for the bar and 15 dp for the text inset, converted to pixels and truncated to int.
     */
    private final int mTitleHeight;
    private final int mTitlePadding;

    public RoomAdminForumDecoration(Context context, List<ContactInfoEntity> data) {
        this.mData = data;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
    }

    private String letterAt(int position) {
        // Out-of-range positions, including NO_POSITION (-1) for a row being removed, give null.
        // Every caller treats null as "no header".
        if (position < 0 || position >= mData.size()) return null;
        return mData.get(position).getLetters();
    }

    private boolean isGroupStart(int position) {
        String tag = letterAt(position);
        if (tag == null) return false;
        // A row starts a group when it is first or its letter differs from the row above. For
        // letters A, A, B, rows 0 and 2 get a bar.
        return position == 0 || !tag.equals(letterAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only group starts get extra space at the top, and onDraw paints the bar into exactly
        // that space.
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                // The bar ends just above the child's top margin and starts one bar height higher,
                // filling the space from getItemOffsets.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, letterAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no children there is nothing to pin.
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        // The first child may be partly scrolled off. Its letter is the one pinned.
        int position = parent.getChildAdapterPosition(first);
        String tag = letterAt(position);
        if (tag == null) return;
        int top = parent.getPaddingTop();
        String next = letterAt(position + 1);
        // When the next row starts a new group and the first row's bottom is less than one bar
        // height below the top, the pinned bar rides up with it. For example, with padding 0, a 90
        // px bar and a bottom of 50, top becomes -40, so the bar ends where the next group's bar
        // begins.
        if (next != null && !tag.equals(next) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        // Drawn in onDrawOver, so the pinned bar sits over the rows and over the bar onDraw
        // painted.
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        mPaint.setColor(TITLE_BG_COLOR);
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The text is inset by the padding and centred vertically by half its measured bounds
        // height.
        c.drawText(tag, left + mTitlePadding, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
