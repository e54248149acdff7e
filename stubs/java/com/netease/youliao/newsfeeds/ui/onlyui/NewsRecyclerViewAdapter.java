// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.onlyui.NewsRecyclerViewAdapter.
package com.netease.youliao.newsfeeds.ui.onlyui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.youliao.newsfeeds.ui.core.WrapNewsInfo;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TRecyclerViewHolder;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.event.ItemEventListener;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Positions: the header (when set), then the items, then the footer (when set). Item rows use the
 * holder class that viewTypeMap registers for the item's view type.
 */
public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.Holder> {
    /** The history-tips row's view type; a tap on it asks for a refresh. */
    public static final int TYPE_TIPS = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private final SparseArray<Class<? extends TRecyclerViewHolder>> viewTypeMap;
    private List<TAdapterItem> items;
    private ItemEventListener listener;
    private View headerView;
    private View footerView;

    public NewsRecyclerViewAdapter(Context context, SparseArray<Class<? extends TRecyclerViewHolder>> viewTypeMap,
                                   List<TAdapterItem> items) {
        this.viewTypeMap = viewTypeMap;
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TRecyclerViewHolder holder;

        Holder(View itemView, TRecyclerViewHolder holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    public void setTAdapterItems(List<TAdapterItem> items) {
        this.items = items;
    }

    public void setItemEventListener(ItemEventListener listener) {
        this.listener = listener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public boolean isHeader(int position) {
        return headerView != null && position == 0;
    }

    public boolean isFooter(int position) {
        return footerView != null && position == getItemCount() - 1;
    }

    public int getRealPosition(int position) {
        return headerView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        return items.size() + (headerView != null ? 1 : 0) + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return items.get(getRealPosition(position)).getViewType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new Holder(headerView, null);
        }
        if (viewType == TYPE_FOOTER) {
            return new Holder(footerView, null);
        }
        TRecyclerViewHolder holder;
        View view;
        try {
            Class<? extends TRecyclerViewHolder> cls = viewTypeMap.get(viewType);
            Constructor<? extends TRecyclerViewHolder> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            holder = constructor.newInstance();
            int layoutRes = cls.getField("layoutRes").getInt(null);
            view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no holder for view type " + viewType, e);
        }
        holder.setView(view);
        holder.inflate();
        final Holder result = new Holder(view, holder);
        view.setOnClickListener(v -> onRowClick(result, v));
        return result;
    }

    private void onRowClick(Holder row, View v) {
        int position = row.getAdapterPosition();
        int dataPos = getRealPosition(position);
        if (listener == null || position == RecyclerView.NO_POSITION || dataPos < 0 || dataPos >= items.size()) {
            return;
        }
        TAdapterItem item = items.get(dataPos);
        if (item.getDataModel() instanceof WrapNewsInfo) {
            listener.onEventNotify("onClick", v, position, ((WrapNewsInfo) item.getDataModel()).newsInfo);
        } else if (item.getViewType() == TYPE_TIPS) {
            listener.onEventNotify("onAutoRefresh", v, position);
        }
    }

    @Override
    public void onBindViewHolder(Holder row, int position) {
        if (row.holder != null) {
            row.holder.refresh(items.get(getRealPosition(position)));
        }
    }
}
