// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TRecyclerViewHolder.
package com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter;

import android.content.Context;
import android.view.View;

import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.event.ItemEventListener;
import com.netease.youliao.newsfeeds.ui.onlyui.NewsRecyclerViewAdapter;

/**
 * A row's logic, not a RecyclerView.ViewHolder: the adapter inflates the subclass's static
 * layoutRes, hands the view over through setView, then calls inflate(); refresh(item) binds.
 */
public abstract class TRecyclerViewHolder {
    protected View view;

    /** The adapter makes every holder through its no-argument constructor, which passes nulls here. */
    public TRecyclerViewHolder(Context context, NewsRecyclerViewAdapter adapter, ItemEventListener eventListener) {
    }

    public void setView(View view) {
        this.view = view;
    }

    public abstract void inflate();

    public abstract void refresh(TAdapterItem item);
}
