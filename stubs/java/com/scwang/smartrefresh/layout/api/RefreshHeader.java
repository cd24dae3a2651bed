/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): a view shown above the
 * content while pulling down to refresh.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
