/*
 * Draws the same sticky letter header as the contact list decoration, over HomeContactGroupBean
 * entries. It adds one step: it remembers the last letter it drew and passes each new letter to a
 * TagChangeCallBack. The callback runs from inside onDrawOver, so it fires during drawing, and
 * only on a frame whose top letter differs from the previous frame's.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvara.chat.bean.HomeContactGroupBean;

import java.util.List;

public class HomeContactItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * title文字大小
     */
    private static int mTitleTextSize;
    /**
     * title padding值
     */
    private static int mTitlePadding;
    /**
     * 标题高度
     */
    private int mTitleHeight;
    /**
     * title背景色
     */
    private static int TITLE_BG_COLOR = Color.parseColor("#F2F2F2");
    /**
     * title 文字颜色
     */
    private static int TITLE_TEXT_COLOR = Color.parseColor("#999999");

    private Context mContext;

    private Paint mPaint;

    private Rect mBounds;

    private List<MultiItemEntity> mData;

    private boolean isLandscape;

    private int headerCount;//头容器个数

    /**
     * Holds the last letter drawn; each draw compares against it so updateTag runs only on a
     * change.
     */
    private String oldTag="";

    /**
     * May be null, in which case the letter is still tracked but nobody is told.
     */
    private TagChangeCallBack callBack;

    public HomeContactItemDecoration(Context context, List<MultiItemEntity> data, boolean isLandscape,TagChangeCallBack callBack) {
        this.mData = data;
        this.isLandscape = isLandscape;
        this.callBack=callBack;
        mContext = context;
        mPaint = new Paint();
        mBounds = new Rect();

        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                35, dm);
        // mTitleTextSize and mTitlePadding are static and shared by every instance; they are set
        // here again before each use.
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                isLandscape ? 12 : 15, dm);
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                isLandscape ? 10 : 15, dm);

        mPaint.setTextSize(mTitleTextSize);
        //若要加头容器，更改 headerCount 值
        headerCount = 1;
        // 在列表顶部绘制悬停的字母标题
        int position = ((LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        // Position -1 (nothing visible) and 0 (the header row) are skipped. With headerCount 1,
        // layout position 3 maps to mData[2]. Only item type 2 entries are cast to
        // HomeContactGroupBean.
        if (position > 0 && mData.get(position -headerCount ).getItemType() == 2) {
            String tag = ((HomeContactGroupBean) mData.get(position -headerCount )).getmContactInfoBean().getLetters();
            if (tag == null) {
                return;
            }
            View child = parent.findViewHolderForLayoutPosition(position).itemView;
            boolean flag = false;
            // canvas的偏移会累加，这里restore回到最初始，避免累加
            if ((position < mData.size()) && (tag != null)
                    && mData.get(position).getItemType() == 2
                    && !tag.equals(((HomeContactGroupBean) mData.get(position)).getmContactInfoBean().getLetters())) {
                // If the first row ends above the bar's bottom, for example at 50px under a 70px
                // bar, the canvas shifts by -20 so the next group pushes the header up.
                if ((child.getHeight() + child.getTop()) < mTitleHeight) {
                    c.save();
                    flag = true;
                    c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
                }
            }
            /**
             * 画标题栏背景色
             */
            mPaint.setColor(TITLE_BG_COLOR);
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getRight() - parent.getPaddingRight(),
                    parent.getPaddingTop() + mTitleHeight, mPaint);
            /**
             * 画标题栏内容
             */
            mPaint.setColor(TITLE_TEXT_COLOR);
            mPaint.getTextBounds(tag, 0, tag.length(), mBounds);

            // Vertical centring: paddingTop 0, bar 70px, text 30px tall gives a baseline of 70 -
            // (35 - 15) = 50.
            c.drawText(tag, mTitlePadding,
                    parent.getPaddingTop() + mTitleHeight -
                            (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
            // Scrolling from the A group into B draws "B", which differs from oldTag "A", so
            // updateTag("B") runs once; later frames still showing B skip it.
            if (!oldTag.equals(tag)) {
                if (callBack!=null) {
                    callBack.updateTag(tag);
                }
            }
            // Saved after the check, so the next frame compares against the letter just drawn.
            oldTag=tag;
            if (flag) {
                c.restore();
            }
        }
    }
    /**
     * Receives the letter now pinned at the top of the list.
     */
    public interface TagChangeCallBack{
        void updateTag(String tag);
    }
}
