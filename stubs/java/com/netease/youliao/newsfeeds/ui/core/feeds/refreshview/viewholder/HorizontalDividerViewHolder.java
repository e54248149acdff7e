// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.HorizontalDividerViewHolder.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

/** A text row like the tips row, on the same layout. */
public class HorizontalDividerViewHolder extends TipsDividerViewHolder {
    public HorizontalDividerViewHolder() {
        super();
    }
}
