// Small replacement for the TwinklingRefreshLayout library (not served by the registry): only what the app calls.
package com.lcodecore.tkrefreshlayout;

/**
 * Told when the user pulls the layout to refresh or to load more; a subclass overrides what it
 * handles.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
