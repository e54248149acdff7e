// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.TipsDividerViewHolder.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import android.widget.TextView;

import com.netease.youliao.newsfeeds.R;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TRecyclerViewHolder;

/** A text row showing the item's data model (the history tips). */
public class TipsDividerViewHolder extends TRecyclerViewHolder {
    public static int layoutRes = R.layout.nnf_item_tips_divider;
    private TextView tipsView;

    public TipsDividerViewHolder() {
        super(null, null, null);
    }

    @Override
    public void inflate() {
        tipsView = view.findViewById(R.id.tv_tips);
    }

    @Override
    public void refresh(TAdapterItem item) {
        Object model = item.getDataModel();
        tipsView.setText(model == null ? "" : model.toString());
    }
}
