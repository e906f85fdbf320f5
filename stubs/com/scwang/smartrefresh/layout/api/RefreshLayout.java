// Stand-in for SmartRefreshLayout's RefreshLayout interface: the calls the app's listeners make on
// the layout they are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
