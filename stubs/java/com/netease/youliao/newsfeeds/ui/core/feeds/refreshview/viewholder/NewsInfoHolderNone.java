// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderNone.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import com.netease.youliao.newsfeeds.R;

/** A news row without pictures. */
public class NewsInfoHolderNone extends NewsInfoBaseHolder {
    public static int layoutRes = R.layout.nnf_item_news_info_pic_none;
}
