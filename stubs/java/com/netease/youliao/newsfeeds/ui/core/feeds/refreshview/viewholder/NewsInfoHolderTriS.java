// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder.NewsInfoHolderTriS.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.R;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

/** A news row with three pictures. */
public class NewsInfoHolderTriS extends NewsInfoBaseHolder {
    public static int layoutRes = R.layout.nnf_item_news_info_pic_tri_s;
    private final ImageView[] picViews = new ImageView[3];
    private TextView photosetNumView;

    @Override
    public void inflate() {
        super.inflate();
        picViews[0] = view.findViewById(R.id.img_pic_0);
        picViews[1] = view.findViewById(R.id.img_pic_1);
        picViews[2] = view.findViewById(R.id.img_pic_2);
        photosetNumView = view.findViewById(R.id.tv_photoset_num);
    }

    @Override
    protected void bindPictures(NNFNewsInfo info) {
        bindPhotosetNum(photosetNumView, info);
        for (int i = 0; i < 3; i++) {
            loadThumbnail(picViews[i], info.thumbnails, i);
        }
    }
}
