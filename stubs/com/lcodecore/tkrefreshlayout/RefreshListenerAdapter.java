package com.lcodecore.tkrefreshlayout;

/** Stand-in for the refresh library's listener (not served here): both steps do nothing unless overridden. */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
