// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the layout starts a refresh (pull-down or autoRefresh()).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
