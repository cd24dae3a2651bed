/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): the global footer builder.
 * SmartRefreshLayout keeps it, but this stand-in has no load-more gesture (the project turns
 * load-more off and sets no load-more listener), so it never builds a footer.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
