// Stand-in for the news-feeds SDK interface com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnArticleCallback.
package com.netease.youliao.newsfeeds.ui.core.callbacks;

import android.content.Context;

import com.netease.youliao.newsfeeds.model.NNFImageInfo;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

public interface NNFOnArticleCallback {
    void onRelatedNewsClick(Context context, NNFNewsInfo newsInfo, Object extraData);

    void onArticleLoaded(NNFNewsInfo newsInfo, Object extraData);

    void onArticleLoaded(NNFNewsDetails newsDetails, Object extraData);

    void onWebImageClick(Context context, String infoId, int index, String url, NNFImageInfo[] imageInfos, Object extraData);

    void onIssueReporting(String infoId, Object extraData);

    void onIssueReportFinished(Object extraData);
}
