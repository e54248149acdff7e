// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderOneS.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.R;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

/** A news row with one picture. */
public class NewsInfoHolderOneS extends NewsInfoBaseHolder {
    public static int layoutRes = R.layout.nnf_item_news_info_pic_one_s;
    protected ImageView picView;
    protected TextView photosetNumView;

    @Override
    public void inflate() {
        super.inflate();
        picView = view.findViewById(R.id.img_pic);
        photosetNumView = view.findViewById(R.id.tv_photoset_num);
    }

    @Override
    protected void bindPictures(NNFNewsInfo info) {
        bindPhotosetNum(photosetNumView, info);
        loadThumbnail(picView, info.thumbnails, 0);
    }
}
