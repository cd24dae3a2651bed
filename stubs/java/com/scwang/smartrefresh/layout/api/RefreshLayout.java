/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): the settings and calls a
 * pull-to-refresh layout takes from initializers and refresh listeners.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setFooterHeight(float dp);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends the refreshing state: the header shows completion and slides back. */
    RefreshLayout finishRefresh();
}
