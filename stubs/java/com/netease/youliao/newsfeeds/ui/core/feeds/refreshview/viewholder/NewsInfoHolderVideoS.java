// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderVideoS.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.R;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.model.NNFVideoCell;
import com.netease.youliao.newsfeeds.ui.utils.NosGlideUtil;
import com.netease.youliao.newsfeeds.ui.utils.StringUtil;

/** A video row: cover (largeCover, else cover) and duration. */
public class NewsInfoHolderVideoS extends NewsInfoBaseHolder {
    public static int layoutRes = R.layout.nnf_item_news_info_video_s;
    private ImageView coverView;
    private TextView durationView;

    @Override
    public void inflate() {
        super.inflate();
        coverView = view.findViewById(R.id.img_cover);
        durationView = view.findViewById(R.id.tv_video_duration);
    }

    @Override
    protected void bindPictures(NNFNewsInfo info) {
        if (info.videos == null || info.videos.length == 0) {
            coverView.setImageResource(R.drawable.nnf_ic_thumbnail_loading);
            durationView.setText("");
            return;
        }
        NNFVideoCell video = info.videos[0];
        String cover = TextUtils.isEmpty(video.largeCover) ? video.cover : video.largeCover;
        NosGlideUtil.setCoverTarget(view.getContext(), coverView, cover == null ? "" : cover);
        durationView.setText(StringUtil.getVideoDuration(video.duration));
    }
}
