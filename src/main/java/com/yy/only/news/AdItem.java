/*
 * Wraps an AdInfo as a feed list item that reports view type 7, id 0 and a null data model, so the
 * exposure tracking in NewsRecyclerView, which needs a WrapNewsInfo model, skips it.
 */
package com.yy.only.news;

import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem;
import com.yy.only.base.manager.AdInfo;

public final class AdItem implements TAdapterItem {
    private AdInfo adInfo;

    public AdItem(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public final AdInfo getAdInfo() {
        return this.adInfo;
    }

    @Override
    public final int getViewType() {
        return 7;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final Object getDataModel() {
        return null;
    }
}
