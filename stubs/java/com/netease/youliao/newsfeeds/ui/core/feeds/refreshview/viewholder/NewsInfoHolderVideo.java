// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderVideo.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import com.netease.youliao.newsfeeds.R;
import com.netease.youliao.newsfeeds.ui.utils.LayoutParamsHelper;

/** A video row with a 3:2 cover. */
public class NewsInfoHolderVideo extends NewsInfoHolderVideoS {
    public static int layoutRes = R.layout.nnf_item_news_info_video_s;

    @Override
    public void inflate() {
        super.inflate();
        LayoutParamsHelper.resetParams3_2(view.findViewById(R.id.rl_video_container));
    }
}
