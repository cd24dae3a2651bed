/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): the draggable /
 * swipeable adapter base. The project only uses it as a plain single-layout BaseQuickAdapter and
 * never turns dragging or swiping on, so this adds nothing beyond the constructor.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
