// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the layout starts a load-more (list scrolled to its end, or autoLoadMore()).
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
