/*
 * Extends the SDK's news list presenter with a fixed cap on items. canLoadMore is true while the
 * presenter's item list holds fewer than 200 entries, and NewsRecyclerView uses it to decide
 * whether to fetch another page.
 */
package com.yy.only.news;

import com.netease.youliao.newsfeeds.model.NNFChannelInfo;
import com.netease.youliao.newsfeeds.model.NNFNews;
import com.netease.youliao.newsfeeds.ui.core.feeds.contract.NewsListContractView;
import com.netease.youliao.newsfeeds.ui.core.feeds.present.NewsListPresenter;
import com.yy.only.base.manager.NewsDataSource;

public final class ChannelNewsPresenter extends NewsListPresenter {
    private boolean isRefresh;
    private NewsDataSource channelManager;

    public ChannelNewsPresenter(NewsListContractView view) {
        super(view);
    }

    @Override
    public final void loadData(NNFChannelInfo info, boolean isRefresh) {
        // Keeps the mode of the latest load before the base class starts it.
        this.isRefresh = isRefresh;
        super.loadData(info, isRefresh);
    }

    public final void setChannelManager(NewsDataSource manager) {
        this.channelManager = manager;
    }

    @Override
    public final void onHttpSuccessResponse(NNFNews news) {
        super.onHttpSuccessResponse(news);
    }

    public final boolean canLoadMore() {
        return getTAdapterItems().size() < 200;
    }
}
