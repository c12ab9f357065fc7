/*
 * Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshFooter: the view
 * shown below the content while pulling up and loading more, or saying there is no more data.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows or clears the no-more-data text. */
    boolean setNoMoreData(boolean noMoreData);
}
