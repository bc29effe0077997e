// Stand-in for TwinklingRefreshLayout's listener (not served): override the callbacks that are needed.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /**
     * The header was pulled past its height and let go, or {@link TwinklingRefreshLayout#startRefresh()} was called.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /**
     * The footer was pulled up past its height and let go, or the list reached its end with auto load more on.
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
