// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI.
package com.netease.youliao.newsfeeds.ui.core;

import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnShareCallback;

public class NNewsFeedsUI {
    private static NNFOnShareCallback shareCallback;

    public static NNFOnShareCallback getShareCallback() {
        return shareCallback;
    }

    public static void setShareCallback(NNFOnShareCallback callback) {
        shareCallback = callback;
    }
}
