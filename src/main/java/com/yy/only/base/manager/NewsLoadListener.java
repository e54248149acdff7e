/*
 * Callbacks from the news provider for the start and finish of a feed load and for a header
 * refresh.
 */
package com.yy.only.base.manager;

public interface NewsLoadListener {
    void onLoadStart(boolean isEmpty);

    void onLoadFinish(boolean isEmpty, boolean canLoadMore);

    void headerRefreshing();
}
