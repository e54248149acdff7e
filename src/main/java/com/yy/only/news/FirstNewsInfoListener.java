/*
 * Turns a loaded news list into the content of a NewsItemView, then into a notification. One entry
 * is chosen from news.infos and the item view is cleared. The entry's imgType picks the layout
 * inflated into the view: 0 is plain text, 3 is three small pictures, and 1 is a video or a single
 * picture depending on infoType. bindInfo fills the shared title and source views, and this class
 * fills the images, counts and duration. An NNewsModel built from the same view and entry then
 * goes to NewsNotificationManager.
 */
package com.yy.only.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.model.NNFNews;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.model.NNFThumbnailInfo;
import com.netease.youliao.newsfeeds.model.NNFVideoCell;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.netease.youliao.newsfeeds.ui.base.utils.ResourcesUtil;
import com.netease.youliao.newsfeeds.ui.utils.LayoutParamsHelper;
import com.netease.youliao.newsfeeds.ui.utils.NosGlideUtil;
import com.netease.youliao.newsfeeds.ui.utils.StringUtil;
import com.only.xingshiwenzi.R;
import com.yy.only.base.notification.NNewsModel;

final class FirstNewsInfoListener implements NNFHttpRequestListener {

    final NewsItemView itemView;

    FirstNewsInfoListener(NewsItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onHttpSuccessResponse(Object obj) {
        NNFNews news = (NNFNews) obj;
        // An empty list leaves the item view and the notification untouched.
        if (news.infos.length > 0) {
            // 取第一条非大图、非广告的新闻
            NNFNewsInfo newsInfo = null;
            // The scan stops at the first match, so later candidates are ignored. If every entry
            // fails the test, newsInfo stays null and the block below is skipped.
            for (NNFNewsInfo info : news.infos) {
                if (info.imgType != 2 && !"ad".equals(info.infoType)) {
                    newsInfo = info;
                    break;
                }
            }

            if (newsInfo != null) {
                // Clearing comes first so each call ends with exactly one inflated layout. Without
                // it, layouts from earlier responses would stack inside the FrameLayout.
                itemView.removeAllViews();

                switch (newsInfo.imgType) {
                case 0: {
                    // View.inflate with itemView as root attaches the layout's views to itemView.
                    // That is why bindInfo and findViewById can find tv_title and the other ids
                    // right after this call, and why each case inflates before it binds.
                    View.inflate(itemView.getContext(), R.layout.nnf_item_news_info_pic_none, itemView);
                    itemView.bindInfo(newsInfo);
                    break;
                }
                case 3: {
                    View.inflate(itemView.getContext(), R.layout.nnf_item_news_info_pic_tri_s, itemView);
                    itemView.bindInfo(newsInfo);

                    final ImageView[] imgPicViews = new ImageView[3];
                    imgPicViews[0] = itemView.findViewById(R.id.img_pic_0);
                    imgPicViews[1] = itemView.findViewById(R.id.img_pic_1);
                    imgPicViews[2] = itemView.findViewById(R.id.img_pic_2);

                    TextView photosetNumView = itemView.findViewById(R.id.tv_photoset_num);

                    // Only picture sets show an item count, filled into the photoset_num_text
                    // format. INVISIBLE keeps the count's space in the layout, unlike GONE.
                    if ("picset".equals(newsInfo.infoType)) {
                        photosetNumView.setVisibility(View.VISIBLE);
                        photosetNumView.setText(
                                String.format(ResourcesUtil.getString(itemView.getContext(), R.string.photoset_num_text), newsInfo.num));
                    } else {
                        photosetNumView.setVisibility(View.INVISIBLE);
                    }

                    NNFThumbnailInfo[] thumbnails = newsInfo.thumbnails;
                    if (thumbnails != null) {
                        // The count is capped at three so no index runs past imgPicViews. For
                        // example, 5 thumbnails fill all three slots, while 2 thumbnails fill
                        // slots 0 and 1.
                        int length = Math.min(thumbnails.length, 3);
                        for (int i = 0; i < length; i++) {
                            final String url = thumbnails[i].url;
                            // A null or empty URL shows the loading placeholder instead of a
                            // network image.
                            if (!TextUtils.isEmpty(url)) {
                                NosGlideUtil.setImageViewTarget(itemView.getContext(), imgPicViews[i],
                                        url, thumbnails[i].width, thumbnails[i].height);
                            } else {
                                imgPicViews[i].setImageResource(R.drawable.nnf_ic_thumbnail_loading);
                            }
                        }
                        // Slots with no thumbnail also get the placeholder; with 2 thumbnails,
                        // only slot 2 runs here. A null thumbnails array skips this whole block,
                        // so no slot is set.
                        for (int i = length; i < 3; i++) {
                            imgPicViews[i].setImageResource(R.drawable.nnf_ic_thumbnail_loading);
                        }
                    }
                    break;
                }
                case 1: {
                    // For imgType 1, infoType decides the layout: video entries get the video
                    // layout, and every other type gets the single-picture layout.
                    if ("video".equals(newsInfo.infoType)) {
                        View.inflate(itemView.getContext(), R.layout.nnf_item_news_info_video_s, itemView);
                        itemView.bindInfo(newsInfo);

                        final ImageView imgCoverView = itemView.findViewById(R.id.img_cover);
                        final ViewGroup videoContainerView = itemView.findViewById(R.id.rl_video_container);
                        final TextView videoDurationView = itemView.findViewById(R.id.tv_video_duration);

                        LayoutParamsHelper.resetParams3_2(videoContainerView);

                        NNFVideoCell[] videos = newsInfo.videos;
                        // With a null or empty videos array, neither the cover nor the duration
                        // text is set.
                        if (videos != null && videos.length != 0) {
                            // 默认取第一个
                            NNFVideoCell video = videos[0];
                            // largeCover is preferred, cover is used when largeCover is null or
                            // empty, and a value that is still null becomes an empty string. For
                            // example, largeCover "" with cover null gives "", so setCoverTarget
                            // never receives null.
                            String coverUrl = video.largeCover;
                            if (TextUtils.isEmpty(coverUrl)) {
                                coverUrl = video.cover;
                            }
                            if (coverUrl == null) {
                                coverUrl = "";
                            }
                            NosGlideUtil.setCoverTarget(itemView.getContext(), imgCoverView, coverUrl);
                            videoDurationView.setText(StringUtil.getVideoDuration(video.duration));
                        }
                    } else {
                        View.inflate(itemView.getContext(), R.layout.nnf_item_news_info_pic_one_s, itemView);
                        itemView.bindInfo(newsInfo);

                        final ImageView imgPicView = itemView.findViewById(R.id.img_pic);
                        final TextView photosetNumView = itemView.findViewById(R.id.tv_photoset_num);

                        RelativeLayout rlImgPic = itemView.findViewById(R.id.rl_img_pic);
                        LayoutParamsHelper.resetParams3_2(rlImgPic);

                        if ("picset".equals(newsInfo.infoType)) {
                            photosetNumView.setVisibility(View.VISIBLE);
                            photosetNumView.setText(String
                                    .format(ResourcesUtil.getString(itemView.getContext(), R.string.photoset_num_text), newsInfo.num));
                        } else {
                            photosetNumView.setVisibility(View.INVISIBLE);
                        }

                        NNFThumbnailInfo[] thumbnails = newsInfo.thumbnails;
                        // Only the first thumbnail is used. A null or empty array, or an empty
                        // URL, falls back to the placeholder.
                        if (thumbnails != null && thumbnails.length > 0) {
                            final String url = thumbnails[0].url;
                            if (!TextUtils.isEmpty(url)) {
                                NosGlideUtil.setImageViewTarget(itemView.getContext(), imgPicView,
                                        url, thumbnails[0].width, thumbnails[0].height);
                            } else {
                                imgPicView.setImageResource(R.drawable.nnf_ic_thumbnail_loading);
                            }
                        } else {
                            imgPicView.setImageResource(R.drawable.nnf_ic_thumbnail_loading);
                        }
                    }
                    break;
                }
                default:
                    // Any other imgType inflates no layout, so the item view stays empty after
                    // removeAllViews. The code after the switch still builds and shows the model.
                    break;
                }
                
                NNewsModel model = new NNewsModel(itemView);
                model.title = newsInfo.title;
                // The image URL is only set when a thumbnail exists, and it is passed as is, even
                // when null or empty.
                if (newsInfo.thumbnails != null && newsInfo.thumbnails.length > 0) {
                    model.setImgUrl(newsInfo.thumbnails[0].url);
                }
                
                NewsNotificationManager.getInstance().show(model, newsInfo);
            }
        }
    }

    @Override
    public final void onHttpErrorResponse(int errorCode, String errorMessage) {
    }

}
