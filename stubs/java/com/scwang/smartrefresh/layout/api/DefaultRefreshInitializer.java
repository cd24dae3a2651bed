/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): global settings applied to
 * every SmartRefreshLayout as it is constructed.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
