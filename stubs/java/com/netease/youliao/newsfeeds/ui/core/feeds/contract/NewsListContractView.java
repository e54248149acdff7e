// Stand-in for the news-feeds SDK interface com.netease.youliao.newsfeeds.ui.core.feeds.contract.NewsListContractView.
package com.netease.youliao.newsfeeds.ui.core.feeds.contract;

import android.view.View;

import com.netease.youliao.newsfeeds.model.NNFChannelInfo;

public interface NewsListContractView {
    void setRefreshComplete(boolean success, boolean hasMoreData);

    void updateNewsListView(int channelPosition, boolean addAtTop, boolean hasMoreNews);

    void toastErrorMessage(boolean addAtTop);

    void toastNoRecommendMessage(boolean isFirstPage);

    void toastInvalidMessage(boolean isFirstPage);

    void startAutoRefresh();

    int getChannelPosition();

    NNFChannelInfo getChannelInfo();

    boolean isFirstLoad();

    String getHistoryTips();

    String getBottomTips();

    void showErrorView(boolean show);

    void initErrorView(int errorIconId, String tipText);

    void initErrorView(int errorIconId, int tipTextId);

    void showBlankView(boolean show);

    void setReloadClickListener(View.OnClickListener reloadClickListener);
}
