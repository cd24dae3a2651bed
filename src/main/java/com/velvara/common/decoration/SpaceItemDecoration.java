/*
 * Adds empty space around the items of a RecyclerView with a LinearLayoutManager. leftRight is
 * the horizontal space and topBottom the vertical one. In a vertical list every item gets
 * topBottom below it and the first item also above it, so a gap of topBottom separates items
 * and the list edges; leftRight goes on both sides. A horizontal list is handled the same way
 * with the axes swapped.
 */
package com.velvara.common.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    /**
     * @param leftRight 左右间距（px）
     * @param topBottom 上下间距（px）
     */
    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation()
                == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.top = topBottom;
            outRect.bottom = topBottom;
            outRect.right = leftRight;
            if (position == 0) {
                outRect.left = leftRight;
            }
        } else {
            outRect.left = leftRight;
            outRect.right = leftRight;
            outRect.bottom = topBottom;
            if (position == 0) {
                outRect.top = topBottom;
            }
        }
    }
}
