/*
 * LinearLayoutManager for the seat strips that sit inside a HorizontalScrollView: the RecyclerView
 * lays out all its items and never scrolls by itself, so the outer scroll view does the scrolling.
 */
package com.velvara.meeting.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MyRecycleview(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
