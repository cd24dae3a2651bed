/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): called when the user pulls
 * the layout far enough and lets go; the listener calls finishRefresh() when done.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
