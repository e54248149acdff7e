// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.TopTipViewHolder.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

/** A text row like the tips row, on the same layout. */
public class TopTipViewHolder extends TipsDividerViewHolder {
    public TopTipViewHolder() {
        super();
    }
}
