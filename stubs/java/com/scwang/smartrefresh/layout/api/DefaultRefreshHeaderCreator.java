/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): builds the header of a
 * SmartRefreshLayout that has none in its layout XML.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
