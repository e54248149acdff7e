// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.listener.NNFWebViewListener.
package com.netease.youliao.newsfeeds.ui.listener;

import com.netease.youliao.newsfeeds.model.NNFImageInfo;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

/** Events of the article web view; every method does nothing unless overridden. */
public abstract class NNFWebViewListener {
    public void onRelatedNewsClick(NNFNewsInfo newsInfo) {
    }

    public void onWebViewPageFinished() {
    }

    public void onWebViewPageFinished(NNFNewsDetails newsDetails) {
    }

    public void onWebViewPageFailure(int errorCode, String errorMessage) {
    }

    public void onWebImageClick(int index, String url, NNFImageInfo[] imageInfos) {
    }

    public void onIssueReporting(String infoId) {
    }

    public void onIssueReportFinished() {
    }

    public void onWebShareClick(NNFNewsDetails details, int shareType) {
    }
}
