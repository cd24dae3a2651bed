/*
 * Makes a RecyclerView smooth scroll stop with the target item aligned to the start edge, on
 * either axis.
 */
package com.velvara.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context, int position) {
            super(context);
            setTargetPosition(position);
        }

        @Override
        protected int getVerticalSnapPreference() {
            //LinearSmoothScroller.SNAP_TO_START：上对齐
            return -1;
        }
        @Override
        protected int getHorizontalSnapPreference() {
            // -1 is the same start snap as the vertical case, so on a horizontal list the target
            // item stops at its leading edge.
            return -1;
        }

}
