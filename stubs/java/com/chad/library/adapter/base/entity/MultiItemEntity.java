/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): an item that tells
 * BaseMultiItemQuickAdapter which row layout (view type) it needs.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
