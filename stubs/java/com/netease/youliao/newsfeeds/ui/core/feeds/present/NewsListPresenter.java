// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.present.NewsListPresenter.
package com.netease.youliao.newsfeeds.ui.core.feeds.present;

import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFChannelInfo;
import com.netease.youliao.newsfeeds.model.NNFNews;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.netease.youliao.newsfeeds.ui.core.WrapNewsInfo;
import com.netease.youliao.newsfeeds.ui.core.feeds.contract.NewsListContractView;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Owns the feed's one item list. Pages are 10 news; a refresh puts the unseen news first, then a
 * history-tips row (view type Integer.MIN_VALUE, data model view.getHistoryTips()), then the old rows.
 */
public class NewsListPresenter {
    public static final int TYPE_TIPS = Integer.MIN_VALUE;
    private static final int PAGE_SIZE = 10;

    protected final NewsListContractView view;
    private final List<TAdapterItem> items = new ArrayList<>();
    private boolean hasMore = true;
    private boolean refreshing;
    private int nextId;

    public NewsListPresenter(NewsListContractView view) {
        this.view = view;
    }

    public List<TAdapterItem> getTAdapterItems() {
        return items;
    }

    /** The last answer's hasMore; true before any answer. */
    public boolean hasMore() {
        return hasMore;
    }

    public void loadData(NNFChannelInfo info, final boolean isRefresh) {
        int offset = 0;
        if (!isRefresh) {
            for (TAdapterItem item : items) {
                if (item.getViewType() != TYPE_TIPS) {
                    offset++;
                }
            }
        }
        NNewsFeedsSDK.getInstance().loadNewsList(info, offset, PAGE_SIZE, new NNFHttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(Object result) {
                refreshing = isRefresh;
                NewsListPresenter.this.onHttpSuccessResponse((NNFNews) result);
            }

            @Override
            public void onHttpErrorResponse(int errorCode, String errorMessage) {
                view.setRefreshComplete(false, hasMore());
            }
        });
    }

    public void onHttpSuccessResponse(NNFNews news) {
        hasMore = news.hasMore;
        List<TAdapterItem> fresh = new ArrayList<>();
        Set<String> known = new HashSet<>();
        if (refreshing) {
            for (TAdapterItem item : items) {
                if (item.getDataModel() instanceof WrapNewsInfo) {
                    known.add(((WrapNewsInfo) item.getDataModel()).newsInfo.infoId);
                }
            }
        }
        if (news.infos != null) {
            for (NNFNewsInfo info : news.infos) {
                if (info != null && !known.contains(info.infoId)) {
                    int type = "video".equals(info.infoType) ? 6 : info.imgType >= 0 && info.imgType <= 3 ? info.imgType : 0;
                    fresh.add(new Item(type, nextId++, new WrapNewsInfo(info)));
                }
            }
        }
        if (!refreshing || items.isEmpty()) {
            items.addAll(fresh);
        } else if (!fresh.isEmpty()) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getViewType() == TYPE_TIPS) {
                    items.remove(i);
                }
            }
            fresh.add(new Item(TYPE_TIPS, nextId++, view.getHistoryTips()));
            items.addAll(0, fresh);
        }
        view.updateNewsListView(view.getChannelPosition(), refreshing, hasMore);
        view.setRefreshComplete(true, hasMore);
    }

    private static final class Item implements TAdapterItem {
        private final int viewType;
        private final int id;
        private final Object dataModel;

        Item(int viewType, int id, Object dataModel) {
            this.viewType = viewType;
            this.id = id;
            this.dataModel = dataModel;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public Object getDataModel() {
            return dataModel;
        }
    }
}
