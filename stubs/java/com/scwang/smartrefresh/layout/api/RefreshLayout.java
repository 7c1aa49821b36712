package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what a refresh listener is handed.
 */
public interface RefreshLayout {

    /** Ends the refreshing state after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
