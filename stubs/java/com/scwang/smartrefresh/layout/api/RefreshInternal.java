/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): what a refresh header or
 * footer view offers the layout: its view, theme colours and state changes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    /** colors[0] is the background, colors[1] the text/indicator colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
