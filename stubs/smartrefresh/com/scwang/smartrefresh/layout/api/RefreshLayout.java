/*
 * Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshLayout: the layout
 * as the refresh and load-more listeners and the header/footer creators receive it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
