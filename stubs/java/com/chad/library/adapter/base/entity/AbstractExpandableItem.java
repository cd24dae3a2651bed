/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): keeps an item's
 * expanded flag and its sub-item list; subclasses give the level.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable;
    protected List<T> mSubItems = new ArrayList<>();

    @Override public boolean isExpanded() { return mExpandable; }

    @Override public void setExpanded(boolean expanded) { mExpandable = expanded; }

    @Override public List<T> getSubItems() { return mSubItems; }

    /** Uses the given list itself (not a copy) as the sub-items. */
    public void setSubItems(List<T> list) { mSubItems = list; }

    public void addSubItem(T subItem) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }
}
