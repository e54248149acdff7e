// Stand-in for the news-feeds SDK's feed row holders: the shared part of the news rows.
package com.netease.youliao.newsfeeds.ui.core.feeds.refreshview.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.R;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.model.NNFThumbnailInfo;
import com.netease.youliao.newsfeeds.ui.base.utils.ResourcesUtil;
import com.netease.youliao.newsfeeds.ui.core.WrapNewsInfo;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TRecyclerViewHolder;
import com.netease.youliao.newsfeeds.ui.utils.NosGlideUtil;

/** Binds title, source, read colour and tags; subclasses add the pictures. */
public abstract class NewsInfoBaseHolder extends TRecyclerViewHolder {
    protected TextView titleView;
    protected TextView sourceView;
    protected TextView topTagView;
    protected TextView adTagView;

    protected NewsInfoBaseHolder() {
        super(null, null, null);
    }

    @Override
    public void inflate() {
        titleView = view.findViewById(R.id.tv_title);
        sourceView = view.findViewById(R.id.tv_source);
        topTagView = view.findViewById(R.id.tv_top_tag);
        adTagView = view.findViewById(R.id.tv_ad_tag);
    }

    @Override
    public void refresh(TAdapterItem item) {
        NNFNewsInfo info = ((WrapNewsInfo) item.getDataModel()).newsInfo;
        titleView.setText(info.title);
        sourceView.setText(info.source);
        boolean read = info.readStatus == 1;
        titleView.setTextColor(ResourcesUtil.getColor(view.getContext(), read ? R.color.nnf_news_list_read : R.color.nnf_news_list_title));
        sourceView.setTextColor(ResourcesUtil.getColor(view.getContext(), read ? R.color.nnf_news_list_read : R.color.nnf_news_list_source));
        topTagView.setVisibility(View.GONE);
        adTagView.setVisibility("ad".equals(info.infoType) ? View.VISIBLE : View.GONE);
        bindPictures(info);
    }

    protected void bindPictures(NNFNewsInfo info) {
    }

    /** Thumbnail i into the view, or the placeholder when there is none. */
    protected void loadThumbnail(ImageView imageView, NNFThumbnailInfo[] thumbnails, int i) {
        if (thumbnails != null && i < thumbnails.length && !TextUtils.isEmpty(thumbnails[i].url)) {
            NNFThumbnailInfo t = thumbnails[i];
            NosGlideUtil.setImageViewTarget(view.getContext(), imageView, t.url, t.width, t.height);
        } else {
            imageView.setImageResource(R.drawable.nnf_ic_thumbnail_loading);
        }
    }

    protected void bindPhotosetNum(TextView numView, NNFNewsInfo info) {
        if ("picset".equals(info.infoType)) {
            numView.setVisibility(View.VISIBLE);
            numView.setText(String.format(ResourcesUtil.getString(view.getContext(), R.string.photoset_num_text), info.num));
        } else {
            numView.setVisibility(View.INVISIBLE);
        }
    }
}
