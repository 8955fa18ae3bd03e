// Stand-in for SmartRefreshLayout 1.1.x's com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (library not served).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when loading more starts.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
