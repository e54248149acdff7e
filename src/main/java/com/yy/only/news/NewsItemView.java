/*
 * A full-width, content-height FrameLayout that shows one news item. Its child layout is inflated
 * into it from outside, and then bindInfo fills the title and source and hides the top and ad
 * tags.
 */
package com.yy.only.news;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.ui.base.utils.ResourcesUtil;
import com.only.xingshiwenzi.R;

public final class NewsItemView extends FrameLayout {

    protected TextView titleView;
    protected TextView sourceView;
    protected TextView topTagView;
    protected TextView adTagView;

    public NewsItemView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 将新闻数据显示到UI上 */
    final void bindInfo(NNFNewsInfo newsInfo) {
        // Views are looked up on every call because the children change whenever a new layout is
        // inflated. If no layout with these ids has been inflated, findViewById returns null.
        titleView = findViewById(R.id.tv_title);
        sourceView = findViewById(R.id.tv_source);
        topTagView = findViewById(R.id.tv_top_tag);
        adTagView = findViewById(R.id.tv_ad_tag);

        if (newsInfo != null) {
            titleView.setText(newsInfo.title);
            sourceView.setText(newsInfo.source);
            // A readStatus of 1 uses the read color for both texts. Any other value, 0 included,
            // sets the normal title and source colors.
            if (newsInfo.readStatus == 1) {
                titleView.setTextColor(ResourcesUtil.getColor(getContext(), R.color.nnf_news_list_read));
                sourceView.setTextColor(ResourcesUtil.getColor(getContext(), R.color.nnf_news_list_read));
            } else {
                titleView.setTextColor(ResourcesUtil.getColor(getContext(), R.color.nnf_news_list_title));
                sourceView.setTextColor(ResourcesUtil.getColor(getContext(), R.color.nnf_news_list_source));
            }

            topTagView.setVisibility(GONE);
            adTagView.setVisibility(GONE);
        }
    }

}
