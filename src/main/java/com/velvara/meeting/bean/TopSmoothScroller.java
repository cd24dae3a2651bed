/*
 * Smooth scroller aimed at the position passed to its constructor, which aligns that item's start
 * edge with the start of the RecyclerView.
 */
package com.velvara.meeting.bean;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context, int position) {
        super(context);
        setTargetPosition(position);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        // -1 equals LinearSmoothScroller.SNAP_TO_START, so horizontal scrolls also align the
        // item's start edge.
        return -1;
    }
}
