/*
 * Draws a sticky letter header over the top of a contact list. On every frame, onDrawOver finds
 * the first visible row and reads the letter of the data entry just before it. It paints a grey
 * bar with that letter at the top of the list. When the next row starts a different letter and is
 * about to reach the top, it shifts the bar upward so the new group seems to push it off. Sizes
 * are worked out again from the display metrics on each draw, and the Paint and Rect are reused
 * across frames.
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
import com.velvara.chat.bean.ContactGroupBean;

import java.util.List;

public class ContactItemDecoration extends RecyclerView.ItemDecoration {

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

    /**
     * Stored by reference, so later changes to the same list show on the next draw.
     */
    private List<MultiItemEntity> mData;

    private boolean isLandscape;

    /**
     * Set to 1 on every draw; layout position minus this value gives the index into mData.
     */
    private int headerCount;//头容器个数

    public ContactItemDecoration(Context context, List<MultiItemEntity> data, boolean isLandscape) {
        this.mData = data;
        this.isLandscape = isLandscape;
        mContext = context;
        mPaint = new Paint();
        mBounds = new Rect();

        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // These values are recomputed on every draw: at a density of 2, 35dp makes a bar 70px
        // high; the text is 15sp, or 12sp in landscape.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                35, dm);
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                isLandscape ? 12 : 15, dm);
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                isLandscape ? 10 : 15, dm);

        // mTitleTextSize and mTitlePadding are static, so every instance shares them, but each
        // draw overwrites them before use.
        mPaint.setTextSize(mTitleTextSize);
        //若要加头容器，更改 headerCount 值
        headerCount = 1;
        // 在列表顶部绘制悬停的字母标题
        int position = ((LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 for an empty list, and position 0 is the header
        // row; position > 0 skips both. With headerCount 1, layout position 5 reads mData[4]. Only
        // entries of item type 2 are cast to ContactGroupBean.
        if (position > 0 && mData.get(position -headerCount ).getItemType() == 2) {
            String tag = ((ContactGroupBean) mData.get(position -headerCount )).getmContactInfoBean().getLetters();
            // The cast above needs a LinearLayoutManager; child is the first visible row, whose
            // bottom edge decides the push-up.
            View child = parent.findViewHolderForLayoutPosition(position).itemView;
            boolean flag = false;
            // canvas的偏移会累加，这里restore回到最初始，避免累加
            if ((position < mData.size()) && (tag != null)
                    && (mData.get(position).getItemType() != 2
                    || !tag.equals(((ContactGroupBean) mData.get(position)).getmContactInfoBean().getLetters()))) {
                // Bottom edge of the first row: height 100 with top -50 puts it at 50px, inside a
                // 70px bar, so the canvas moves by 50 - 70 = -20 and the header slides up 20px.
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

            // The baseline centres the text: with paddingTop 0, a 70px bar and text bounds 30px
            // tall, y = 70 - (35 - 15) = 50.
            c.drawText(tag, mTitlePadding,
                    parent.getPaddingTop() + mTitleHeight -
                            (mTitleHeight / 2 - mBounds.height() / 2), mPaint);

            // Restores only when save() ran above, so save and restore stay paired.
            if (flag) {
                c.restore();
            }
        }
    }
}
