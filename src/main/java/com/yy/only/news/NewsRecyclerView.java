/*
 * A RecyclerView that shows one news channel's feed and acts as the view for ChannelNewsPresenter.
 * The presenter owns the item list and the adapter reads it. loadPage asks the presenter for data
 * and sets the status of the footer NewsLoadTipView. The presenter reports back through
 * updateNewsListView and setRefreshComplete, which clear the loading flag. The attach and detach
 * callbacks record exposure times and report exposures, and onEventNotify sends clicks to detail
 * activities according to item type.
 */
package com.yy.only.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFAdCell;
import com.netease.youliao.newsfeeds.model.NNFChannelInfo;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.report.NNFTracker;
import com.netease.youliao.newsfeeds.ui.core.WrapNewsInfo;
import com.netease.youliao.newsfeeds.ui.core.feeds.contract.NewsListContractView;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TRecyclerViewHolder;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.event.ItemEventListener;
import com.netease.youliao.newsfeeds.ui.onlyui.NewsRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yy.only.data.ContextNewsDataSource;
import com.yy.only.activity.NewsDetailActivity;
import com.yy.only.activity.NewsPicSetActivity;
import com.yy.only.activity.NewsVideoDetailActivity;
import com.yy.only.base.BaseApplication;
import com.yy.only.base.manager.NewsLoadListener;
import com.yy.only.base.utils.ActivityRouter;

public class NewsRecyclerView extends RecyclerView implements NewsListContractView, ItemEventListener {
    private NNFChannelInfo channelInfo;
    ChannelNewsPresenter presenter;
    NewsRecyclerViewAdapter adapter;
    private NewsLoadListener loadListener;

    /**
     * Passed to the adapter in initView as its table from view type to holder class.
     */
    private final SparseArray<Class<? extends TRecyclerViewHolder>> viewTypeMap = new HolderTypeRegistry(this);

    /**
     * Gates the analytics event sent in updateNewsListView.
     */
    private boolean showWeatherStat = true;

    public NewsRecyclerView(Context context) {
        super(context);
        initView();

    }

    public NewsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Footer view whose status shows the load state; it is created in initView before the adapter.
     */
    private NewsLoadTipView loadTipView;

    public final void setLoadListener(NewsLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Takes the footer status from the presenter rather than from the arguments. No items gives
     * LOAD_FAILED, 200 or more gives LOAD_DONE, and anything else gives LOADING_MORE; for example,
     * 150 items leaves LOADING_MORE. The listener then gets the same empty and can-load-more
     * flags.
     */
    @Override
    public void setRefreshComplete(boolean success, boolean hasMoreData) {
        Log.d("NewsRecyclerView", "setRefreshComplete: ");
        // Clearing the flag lets loadMore start the next page.
        loading = false;
        if (presenter.getTAdapterItems().isEmpty()) {
            loadTipView.setStatus(NewsLoadTipView.Status.LOAD_FAILED);
        } else {
            if (!presenter.canLoadMore()) {
                loadTipView.setStatus(NewsLoadTipView.Status.LOAD_DONE);
            } else {
                loadTipView.setStatus(NewsLoadTipView.Status.LOADING_MORE);
            }
        }

        if (loadListener != null)
            loadListener.onLoadFinish(presenter.getTAdapterItems().isEmpty(), presenter.canLoadMore());
    }

    /**
     * Clears the loading flag and rebinds the whole list after the presenter has changed its
     * items.
     */
    @Override
    public void updateNewsListView(int channelPosition, boolean addAtTop, boolean hasMoreNews) {
        Log.d("NewsRecyclerView", "updateNewsListView: ");
        if (showWeatherStat)
            MobclickAgent.onEvent(BaseApplication.getInstance(), "weather_new_show");
        loading = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toastErrorMessage(boolean addAtTop) {
        Log.d("NewsRecyclerView", "toastErrorMessage: ");

    }

    @Override
    public void toastNoRecommendMessage(boolean isFirstPage) {
        Log.d("NewsRecyclerView", "toastNoRecommendMessage: ");

    }

    @Override
    public void toastInvalidMessage(boolean isFirstPage) {
        Log.d("NewsRecyclerView", "toastInvalidMessage: ");

    }

    @Override
    public void startAutoRefresh() {
        Log.d("NewsRecyclerView", "startAutoRefresh: ");

    }

    @Override
    public int getChannelPosition() {
        Log.d("NewsRecyclerView", "getChannelPosition: ");

        return 0;
    }

    @Override
    public NNFChannelInfo getChannelInfo() {
        Log.d("NewsRecyclerView", "getChannelInfo: ");
        return channelInfo;
    }

    @Override
    public boolean isFirstLoad() {
        Log.d("NewsRecyclerView", "isFirstLoad: ");

        return false;
    }

    @Override
    public String getHistoryTips() {
        // Fixed text that this view returns to the presenter as its history tip.
        return "上次看到这里，点击刷新";
    }

    @Override
    public String getBottomTips() {
        return null;
    }

    @Override
    public void showErrorView(boolean show) {

    }

    @Override
    public void initErrorView(int errorIconId, String tipText) {
        Log.d("NewsRecyclerView", "initErrorView: ");

    }

    @Override
    public void initErrorView(int errorIconId, int tipTextId) {
        Log.d("NewsRecyclerView", "initErrorView: ");

    }

    @Override
    public void showBlankView(boolean show) {

    }

    @Override
    public void setReloadClickListener(OnClickListener reloadClickListener) {
        Log.d("NewsRecyclerView", "setReloadClickListener: ");

    }


    /**
     * The adapter is given the presenter's item list both in its constructor and through
     * setTAdapterItems, so the presenter must be created first; the scroll listener is attached
     * last.
     */
    private void initView() {
        loadTipView = new NewsLoadTipView(getContext());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new ChannelNewsPresenter(this);
        presenter.setChannelManager(new ContextNewsDataSource(getContext()));
        adapter = new NewsRecyclerViewAdapter(getContext(), viewTypeMap, presenter.getTAdapterItems());
        adapter.setFooterView(loadTipView);

        setAdapter(adapter);
        adapter.setTAdapterItems(presenter.getTAdapterItems());
        adapter.setItemEventListener(this);

        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Does nothing while a load is in flight; setRefreshComplete or updateNewsListView clears the
     * flag.
     */
    public final void loadMore() {
        if (!loading) {
            loadPage(false);
        }
    }

    /**
     * True from loadPage until the presenter calls updateNewsListView or setRefreshComplete.
     */
    boolean loading = false;

    /**
     * Does nothing without a channel. A refresh always loads, while a next page loads only under
     * the presenter's 200-item cap. The footer shows LOADING_FIRST if the list is empty after
     * loadData is called and LOADING_MORE otherwise, and the listener gets the same emptiness
     * flag.
     */
    private void loadPage(boolean isRefresh) {

        if (channelInfo == null) {
            return;
        }
        if (isRefresh || presenter.canLoadMore()) {
            loading = true;
            presenter.loadData(channelInfo, isRefresh);
            if (presenter.getTAdapterItems().isEmpty()) {
                loadTipView.setStatus(NewsLoadTipView.Status.LOADING_FIRST);
            } else {
                loadTipView.setStatus(NewsLoadTipView.Status.LOADING_MORE);
            }
            if (loadListener != null) {
                loadListener.onLoadStart(presenter.getTAdapterItems().isEmpty());
            }
        }
    }

    public final void setChannelInfo(NNFChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * With a channel already set, this refreshes from the top; otherwise it clears the items and
     * asks the SDK for the channel list through ChannelListListener.
     */
    public final void refreshChannel() {
        if (channelInfo == null) {//网络下载的频道数据未获取时，加载数据
            presenter.getTAdapterItems().clear();
            loadTipView.setStatus(NewsLoadTipView.Status.LOADING_FIRST);
            NNewsFeedsSDK.getInstance().loadChannelList(new ChannelListListener(this));
        } else {
            refreshFromTop();
        }
    }

    /**
     * Scrolls to position 0, then starts a refresh load, which the item cap does not block.
     */
    final void refreshFromTop() {
        this.scrollToPosition(0);
        loadPage(true);
    }


    /**
     * When a row leaves the window, its item may be reported as exposed; header rows, footer rows
     * and an empty list are skipped.
     */
    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        if (presenter.getTAdapterItems().size() == 0) {
            return;
        }
        ViewHolder holder = getChildViewHolder(child);
        if (holder != null) {
            int position = holder.getAdapterPosition();
            if (adapter.isHeader(position) || adapter.isFooter(position)) {
                return;
            }
            trackExposure(position);
        }
    }

    /**
     * Turns an adapter position into a list index and reports the news item once it has stayed
     * attached for at least 500 ms, counted from the time stored in onChildAttachedToWindow. For
     * example, a row attached at 1000 and detached at 1400 is not reported, but if it is attached
     * again at 2000 and detached at 2600 it is. Items already marked exposed, and models that are
     * not WrapNewsInfo, are skipped.
     */
    private void trackExposure(int position) {
        int dataPos = adapter.getRealPosition(position);
        int itemSize = presenter.getTAdapterItems().size();
        if (dataPos < 0 || dataPos >= itemSize) {
            return;
        }
        TAdapterItem item = presenter.getTAdapterItems().get(dataPos);
        if (item == null)
            return;
        Object dataModel = item.getDataModel();
        if (dataModel instanceof WrapNewsInfo) {
            WrapNewsInfo wrapNewsInfo = (WrapNewsInfo) dataModel;
            long timeElapse = System.currentTimeMillis() - wrapNewsInfo.explosureTime;
            if (!wrapNewsInfo.isExplosured && timeElapse >= 500) {
                NNFTracker.getInstance().trackNewsExposure(wrapNewsInfo.newsInfo);
                wrapNewsInfo.isExplosured = true;
            }
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder != null) {
            int position = holder.getAdapterPosition();
            if (adapter.isHeader(position) || adapter.isFooter(position)) {
                return;
            }
            int dataPos = adapter.getRealPosition(position);

            if (dataPos >= 0 && dataPos < presenter.getTAdapterItems().size()) {
                TAdapterItem item = presenter.getTAdapterItems().get(dataPos);
                if (item == null)
                    return;
                Object dataModel = item.getDataModel();
                if (dataModel instanceof WrapNewsInfo) {
                    WrapNewsInfo wrapNewsInfo = (WrapNewsInfo) dataModel;
                    wrapNewsInfo.explosureTime = System.currentTimeMillis();
                    // A missing newsInfo gives an empty type, so the ad branch is not taken.
                    String infoType = wrapNewsInfo.newsInfo == null ? "" : wrapNewsInfo.newsInfo.infoType;
                    if (!wrapNewsInfo.isExplosured) {
                        if ("ad".equals(infoType)) {
                            NNFAdCell adCell = wrapNewsInfo.newsInfo.ad;
                            if (adCell != null)
                                adCell.adInfo.reportExposure(child);
                            wrapNewsInfo.isExplosured = true;
                        }
                    }
                }
            }
        }
    }

    private static void openIntent(Intent intent) {
        ActivityRouter.getInstance().startActivity(intent, false);
    }

    /**
     * Sets the adapter's header and rebinds the list; header positions are skipped by both
     * exposure callbacks.
     */
    public final void addHeaderView(View headerView) {
        adapter.setHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles two actions and returns false for any other. onAutoRefresh scrolls to the top and
     * notifies the listener. onClick needs an NNFNewsInfo as params[0], and the do-while(false)
     * lets each check break out with false. Picture sets and articles open with from_lock_screen
     * set to true, and videos open with the info in a Bundle. Every type except ad is tracked as a
     * click, while ads go to ActivityRouter only when their ad cell exists. Each handled click
     * marks the item read and rebinds its row.
     */
    @Override
    public boolean onEventNotify(String action, View view, int position, Object... params) {
        boolean result = false;
        if ("onAutoRefresh".equals(action)) {
            result = true;
            scrollToPosition(0);
            if (loadListener != null) {
                loadListener.headerRefreshing();
            }
        } else if ("onClick".equals(action)) {
            boolean isAd;
            do {
                result = true;
                if (params == null || params.length == 0) {
                    result = false;
                    break;
                }

                Object data = params[0];
                if (!(data instanceof NNFNewsInfo)) {
                    result = false;
                    break;
                }

                NNFNewsInfo newsInfo = (NNFNewsInfo) data;
                isAd = false;
                if ("picset".equals(newsInfo.infoType)) {
                    Intent imgSetIntent = new Intent(getContext(), NewsPicSetActivity.class);
                    imgSetIntent.putExtra("newsInfo", newsInfo);
                    imgSetIntent.putExtra("from_lock_screen", true);
                    openIntent(imgSetIntent);
                } else if ("article".equals(newsInfo.infoType)) {
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    intent.putExtra("news_info", newsInfo);
                    intent.putExtra("from_lock_screen", true);
                    openIntent(intent);
                } else if ("video".equals(newsInfo.infoType)) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewsVideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NNFNEWSINFO", newsInfo);
                    bundle.putBoolean("loadDetails", true);
                    intent.putExtra("NNFNEWSINFO", bundle);
                    openIntent(intent);

                } else if ("ad".equals(newsInfo.infoType)) {
                    if (newsInfo.ad != null) {
                        ActivityRouter.getInstance().handleAdClick();
                    }
                    isAd = true;
                }

                if (!isAd) {
                    NNFTracker.getInstance().trackNewsClick(newsInfo);
                }
                newsInfo.readStatus = 1;
                adapter.notifyItemChanged(position);
            } while (false);

        }
        return result;
    }

    /**
     * Reports exposure for the visible rows before clearing, because after the clear
     * onChildDetachedFromWindow returns early on the empty list.
     */
    public final void clearAndReload() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstIndex = linearLayoutManager.findFirstVisibleItemPosition();
            int lastIndex = linearLayoutManager.findLastVisibleItemPosition();
            for (int index = firstIndex; index <= lastIndex; index++) {
                trackExposure(index);
            }
        }
        presenter.getTAdapterItems().clear();
        loadTipView.setStatus(NewsLoadTipView.Status.LOADING_FIRST);
        adapter.notifyDataSetChanged();

    }
}
