/*
 * Maps integer view types to the RecyclerView holder classes that render them, stored in a
 * SparseArray. The instance initializer fills the table when the object is created, before the
 * constructor body stores the owning NewsRecyclerView. Three extreme int keys hold the tip and
 * divider holders, far from the keys 0 to 7 used for data types.
 */
package com.yy.only.news;

import android.util.SparseArray;

import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.HorizontalDividerViewHolder;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderBanner;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderNone;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderOneL;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderOneS;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderTriS;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderVideo;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderVideoS;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.TipsDividerViewHolder;
import com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.TopTipViewHolder;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TRecyclerViewHolder;

final class HolderTypeRegistry extends SparseArray<Class<? extends TRecyclerViewHolder>> {

    final NewsRecyclerView recyclerView;

    {
        // Each key must stay unique, or a later put replaces the earlier holder.
        put(Integer.MAX_VALUE - 1, TopTipViewHolder.class);
        put(Integer.MAX_VALUE, HorizontalDividerViewHolder.class);
        // Integer.MIN_VALUE is the lowest int, so this key can never equal a data-type key counted
        // up from 0.
        put(Integer.MIN_VALUE, TipsDividerViewHolder.class);

        // 定义数据类型与holder的映射关系
        put(0, NewsInfoHolderNone.class);
        put(1, NewsInfoHolderOneS.class);
        put(2, NewsInfoHolderOneL.class);
        put(3, NewsInfoHolderTriS.class);
        put(5, NewsInfoHolderVideo.class);
        put(6, NewsInfoHolderVideoS.class);
        // Keys are put out of numeric order. SparseArray keeps its keys sorted, so insertion order
        // does not affect lookups.
        put(4, NewsInfoHolderBanner.class);
        put(7, AdViewHolder.class);
    }

    HolderTypeRegistry(NewsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
