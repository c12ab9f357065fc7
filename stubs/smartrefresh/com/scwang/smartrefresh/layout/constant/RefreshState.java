/*
 * Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.constant.RefreshState: the
 * states the layout passes to its header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
