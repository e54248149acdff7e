/*
 * Passes web-view events from an article page to the NNFArticleWebFragment that owns it, reading
 * that fragment's articleCallback, extraData, newsInfo and activity fields directly. Most events
 * go to articleCallback only when it is set. Page finish and page failure also hide the progress
 * dialog while the activity is alive, and failure shows the fragment's error view. Share clicks go
 * to the fragment's shareNews.
 */
package com.yy.only.news;

import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFImageInfo;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.ui.listener.NNFWebViewListener;
import com.netease.youliao.newsfeeds.ui.utils.DialogUtil;
import com.netease.youliao.newsfeeds.ui.utils.NNFUILog;

final class ArticleWebViewListener extends NNFWebViewListener {
    final NNFArticleWebFragment fragment;

    ArticleWebViewListener(NNFArticleWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRelatedNewsClick(NNFNewsInfo newsInfo) {
        if (this.fragment.articleCallback != null) {
            this.fragment.articleCallback.onRelatedNewsClick(this.fragment.getContext(), newsInfo, this.fragment.extraData);
        }
    }

    @Override
    public final void onWebViewPageFinished() {
        // Skipped when the activity is null or already finishing.
        if (!(this.fragment.activity == null || this.fragment.activity.isFinishing())) {
            DialogUtil.hideProgressDialog(this.fragment.activity);
        }
        if (this.fragment.articleCallback != null) {
            this.fragment.articleCallback.onArticleLoaded(this.fragment.newsInfo, this.fragment.extraData);
        }
    }

    @Override
    public final void onWebViewPageFinished(NNFNewsDetails newsDetails) {
        // Records read status 1 for the article's infoId in the SDK whether or not a callback is
        // set, then reports the loaded details.
        NNewsFeedsSDK.getInstance().writeReadStatus(newsDetails.infoId, 1);
        if (this.fragment.articleCallback != null) {
            this.fragment.articleCallback.onArticleLoaded(newsDetails, this.fragment.extraData);
        }
    }

    @Override
    public final void onWebViewPageFailure(int errorCode, String errorMessage) {
        if (!(this.fragment.activity == null || this.fragment.activity.isFinishing())) {
            DialogUtil.hideProgressDialog(this.fragment.activity);
        }
        // Runs even when the dialog step above was skipped.
        this.fragment.showErrorView(true);
    }

    @Override
    public final void onWebImageClick(int index, String url, NNFImageInfo[] imageInfos) {
        // The checks run in order: a null or empty array is only logged, and so is an index
        // outside 0..length-1 (for example, index 3 with 3 images). The callback also needs the
        // fragment's newsInfo with a non-null infoId.
        if (imageInfos == null || imageInfos.length == 0) {
            NNFUILog.e("NNFArticleWebFragment", "\u65b0\u95fb\u8be6\u60c5\u56fe\u7247\u6570\u7ec4\u957f\u5ea6\u4e3a0");
        } else if (index < 0 || index >= imageInfos.length) {
            NNFUILog.e("NNFArticleWebFragment", "@index = " + index + "\u4e0d\u5728\u56fe\u7247\u6570\u7ec4\u7d22\u5f15\u8303\u56f4\u5185");
        } else if (this.fragment.newsInfo != null && this.fragment.newsInfo.infoId != null && this.fragment.articleCallback != null) {
            this.fragment.articleCallback.onWebImageClick(this.fragment.getContext(), this.fragment.newsInfo.infoId, index, url, imageInfos, this.fragment.extraData);
        }
    }

    @Override
    public final void onIssueReporting(String infoId) {
        if (!(infoId == null || this.fragment.articleCallback == null)) {
            this.fragment.articleCallback.onIssueReporting(infoId, this.fragment.extraData);
        }
    }

    @Override
    public final void onIssueReportFinished() {
        if (this.fragment.articleCallback != null) {
            this.fragment.articleCallback.onIssueReportFinished(this.fragment.extraData);
        }
    }

    @Override
    public final void onWebShareClick(NNFNewsDetails detail, int position) {
        this.fragment.shareNews(detail, position);
    }
}
