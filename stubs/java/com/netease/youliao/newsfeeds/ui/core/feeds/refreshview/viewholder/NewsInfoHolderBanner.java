// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderBanner.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import com.netease.youliao.newsfeeds.R;
import com.netease.youliao.newsfeeds.ui.utils.LayoutParamsHelper;

/** A news row with one large (3:2) picture. */
public class NewsInfoHolderBanner extends NewsInfoHolderOneS {
    public static int layoutRes = R.layout.nnf_item_news_info_pic_one_s;

    @Override
    public void inflate() {
        super.inflate();
        LayoutParamsHelper.resetParams3_2(view.findViewById(R.id.rl_img_pic));
    }
}
