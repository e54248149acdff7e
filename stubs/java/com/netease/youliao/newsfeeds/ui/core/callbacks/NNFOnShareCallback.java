// Stand-in for the news-feeds SDK interface com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnShareCallback.
package com.netease.youliao.newsfeeds.ui.core.callbacks;

import java.util.Map;

public interface NNFOnShareCallback {
    void onWebShareClick(Map<String, String> shareInfo, int shareType);
}
