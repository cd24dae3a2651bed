/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): the classic refresh header,
 * an arrow and a text that follow the pull ("pull down", "release", "refreshing", "done").
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Shows one of four looks per state; unlike the library's ClassicsHeader, it has no last-update
 * time line and no failed-refresh text.
 */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        onStateChanged(null, RefreshState.None, RefreshState.None);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh: show(text("释放立即刷新", "Release to refresh"), false, true, 180f); break;
            case Refreshing: show(text("正在刷新...", "Refreshing..."), true, false, 0f); break;
            case RefreshFinish: show(text("刷新完成", "Refresh finished"), false, false, 0f); break;
            default: show(text("下拉可以刷新", "Pull down to refresh"), false, true, 0f); break;
        }
    }
}
