// Stand-in for SmartRefreshLayout 1.1.x's com.scwang.smartrefresh.layout.listener.OnRefreshListener (library not served).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when a refresh starts.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
