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
    protected Context context;
    protected NewsRecyclerViewAdapter adapter;
    protected ItemEventListener eventListener;
    protected View view;

    public TRecyclerViewHolder(Context context, NewsRecyclerViewAdapter adapter, ItemEventListener eventListener) {
        this.context = context;
        this.adapter = adapter;
        this.eventListener = eventListener;
    }

    public void setView(View view) {
        this.view = view;
    }

    public abstract void inflate();

    public abstract void refresh(TAdapterItem item);
}
