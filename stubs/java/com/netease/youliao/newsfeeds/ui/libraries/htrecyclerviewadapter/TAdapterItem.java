// Stand-in for the news-feeds SDK interface com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem.
package com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter;

public interface TAdapterItem {
    int getViewType();

    int getId();

    Object getDataModel();
}
