/*
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by the registry): a view meant for the space
 * below the content (load more); see DefaultRefreshFooterCreator.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
