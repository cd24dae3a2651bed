/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): the states a refresh
 * layout's header goes through during a pull-to-refresh.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
