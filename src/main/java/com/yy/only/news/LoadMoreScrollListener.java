/*
 * Drives paging in the news list. On each scroll callback it checks that no load is running, that
 * the presenter has more data and that it already holds items. When the adapter's last position is
 * the last visible one, it asks NewsRecyclerView to load more.
 */
package com.yy.only.news;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final NewsRecyclerView recyclerView;

    LoadMoreScrollListener(NewsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!this.recyclerView.loading && this.recyclerView.presenter.hasMore() && this.recyclerView.presenter.getTAdapterItems().size() != 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // With 20 adapter items, loading starts once position 19 is the last visible item.
            if (this.recyclerView.adapter.getItemCount() - 1 == lastItem) {
                this.recyclerView.loadMore();
            }
        }
    }

}
