// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderBanner.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import com.netease.youliao.newsfeeds.R;

/** A news row with one large (3:2) picture. */
public class NewsInfoHolderBanner extends NewsInfoHolderOneL {
    public static int layoutRes = R.layout.nnf_item_news_info_pic_one_s;
}
